package com.renrolia.footballchampionship;

import java.nio.charset.StandardCharsets;

/**
 * Every text the game shows, indexed [idioma] first: 0 English, 1 Spanish. Texts drawn with the
 * big bitmap font use only A-Z, 0-9, N with tilde, ? ! < and space; the small one also
 * , . : ; - > and the system font anything. Multiline texts break at ' ' and ',', and '@'
 * forces a new line. Empty entries are never read. gTeams is shared by both languages; its
 * order (also that of gTeamsNames, the flags and the palettes) makes the four groups 0-3, 4-7,
 * 8-11 and 12-15.
 */
class Texts {

    /** UTF-8 bytes of each string, as getTextoStatic decodes them. */
    private static byte[][] b(String... s) {
        byte[][] out = new byte[s.length][];
        for (int i = 0; i < s.length; i++) {
            out[i] = s[i].getBytes(StandardCharsets.UTF_8);
        }
        return out;
    }

    /**
     * Code, attack, defence and speed ratings (0-5), default formation (4-8), ten outfield
     * players "NAME;SPEED%" and the keeper "NAME;SPEED".
     */
    static final String[][] gTeams = {
        {"ARG", "5", "4", "4", "4", "PERENO;2.5%LOCHEN;2.3%TELLEDA;2.9%FALADO;2.5%DE\u00D1OLES;2.6%VIRUEL;3.0%MEBANEZ;2.2%RICARDI;2.6%FE\u00D1ONO;2.3%PICALAS;2.7%", "SORERIO;1.8"},
        {"COL", "4", "3", "4", "8", "ROLADA;2.0%PITIRIO;2.3%FERIZO;2.0%TODARTE;2.1%FECAZA;2.4%VILIRIO;2.1%GAMOTE;1.9%FELLERO;2.4%PILLETO;2.3%NALARES;2.6%", "ILIDAR;1.6"},
        {"BOL", "2", "3", "2", "5", "CODALAS;1.6%COBANA;1.9%ELANEZ;1.7%PELAGA;1.5%ROMOLO;1.8%UCANA;1.5%SODAZO;1.7%DERERES;2.0%IRITEZ;1.6%DEGUEDA;1.7%", "TERERA;1.6"},
        {"JPN", "3", "3", "5", "6", "TOTARA;2.5%ODARO;2.6%KORIRO;2.7%SEHADA;2.4%TOZARO;2.6%FUGATA;2.7%KOHATA;2.8%HIGAKA;2.4%FUSASE;2.9%NADARA;2.6%", "SESABE;2.3"},
        {"BRA", "5", "3", "5", "7", "MAUNALO;2.6%TIRIRA;2.3%BECAVO;2.4%FACIRA;3.0%ROZINHO;2.9%VARIRA;2.9%GINANHA;2.9%MAURARA;2.8%TIDITO;2.5%ZEDIVO;3.0%", "NEDIVO;2.2"},
        {"PAR", "3", "4", "3", "8", "VIDANEZ;2.2%LONUNEZ;1.8%SAGUERO;1.9%MENUGA;2.0%SOMOLAS;2.0%UNUNEZ;2.1%BARERA;1.8%LLARINO;1.9%ZAGUEDO;2.2%LONURIO;2.3%", "BANERIO;1.8"},
        {"PER", "3", "2", "3", "4", "SAMORIO;2.2%LLANUGA;1.8%BECATO;2.0%NABALES;2.1%SONEGA;1.9%TEZOLES;1.7%BEDARIO;2.1%LORETE;2.2%ITILAS;2.0%SONENA;2.3%", "BATIRIO;1.9"},
        {"CRC", "2", "4", "3", "8", "TONULO;1.6%FERIGA;2.0%LONEDO;2.4%ROMONEZ;1.8%BERENEZ;2.3%PITIDA;2.0%ROBALDO;1.8%BANEDO;2.1%VANEDO;1.7%UMONEZ;2.3%", "CANUGA;2.3"},
        {"URU", "4", "5", "3", "4", "BELLERA;2.4%RIZONE;1.8%MEREZO;2.2%COCHERO;2.1%CARRIZU;2.4%SANUTE;2.2%PICARES;1.8%RIGUEGA;2.4%NARENA;1.9%NARRADO;2.4%", "BEBARA;1.9"},
        {"MEX", "4", "3", "4", "5", "ENULLO;2.3%ROBLEDA;2.3%BECHEZA;2.2%SOLARIO;2.6%RIGUENA;2.6%TOREDA;1.9%SALAZO;2.2%GAMODA;2.4%CARERO;1.9%VANEZO;2.0%", "PEREZO;2.1"},
        {"VEN", "2", "2", "3", "6", "MEDANO;1.8%ANUNEZ;2.1%BA\u00D1OGA;2.1%CADANA;1.5%ERENO;2.2%ZALIDO;1.9%FENUDA;1.5%FELIDO;1.9%BELATO;2.0%FELILO;1.6%", "CAGUEDA;2.0"},
        {"HON", "2", "3", "2", "8", "RI\u00D1OLEZ;1.5%DELIDO;1.6%LOGUETE;2.0%MERERIO;1.5%MACATO;1.6%GALIRO;1.7%FENURIO;1.5%EGUETO;2.0%GADAZO;1.8%ODAZO;1.5%", "CORINO;1.7"},
        {"CHI", "4", "3", "4", "5", "PIRERO;2.5%PIRELES;1.9%PEBANA;2.0%MATIRO;2.1%TORELES;2.1%SARRALO;2.6%FERERES;2.0%COLLEDO;2.6%MEDAGA;1.9%ANUZA;2.6%", "BARETO;2.1"},
        {"ECU", "3", "3", "4", "7", "URENEZ;1.8%MELINO;2.3%NABRETE;2.5%MEZODO;2.1%BEREGA;2.4%IRIRA;2.0%FEGUEZO;2.3%PICAGA;2.5%TORELAS;2.2%SALADO;1.9%", "ROTIDA;1.8"},
        {"USA", "3", "4", "4", "4", "COLMAN;2.1%PENMAN;2.1%DALESON;2.0%PENTON;2.3%MILLMAN;2.0%WELFORD;2.3%WELLOW;1.9%HARTER;2.2%HOLTON;2.5%ASHDEN;2.0%", "COLTON;1.9"},
        {"PAN", "1", "2", "3", "6", "NALANO;1.5%RIDADO;1.9%ARILES;1.8%SAREDO;1.5%ALTRALO;1.6%COTIGA;2.2%ZACAGA;1.8%UZONO;1.5%PIBADA;1.5%ACHEGA;1.6%", "PILLEZA;2.1"},
    };

    static final byte[][][] gTeamsNames = {
        b("ARGENTINA", "COLOMBIA", "BOLIVIA", "JAPAN", "BRAZIL", "PARAGUAY", "PERU", "COSTA RICA",
            "URUGUAY", "MEXICO", "VENEZUELA", "HONDURAS", "CHILE", "ECUADOR", "UNITED STATES", "PANAMA"),
        b("ARGENTINA", "COLOMBIA", "BOLIVIA", "JAPON", "BRASIL", "PARAGUAY", "PERU", "COSTA RICA",
            "URUGUAY", "MEXICO", "VENEZUELA", "HONDURAS", "CHILE", "ECUADOR", "ESTADOS UNIDOS", "PANAMA"),
    };

    /** Match bars; [8] must differ from every other bar text, as a goal counts only once. */
    static final byte[][][] gTextsFootballGame = {
        b("KICK OFF", "THROW IN", "CORNER", "GOAL KICK", "FREE KICK", "PENALTY", "HALF TIME",
            "FULL TIME", "GOAL!", "MISSED", "WINNER", "ELIMINATED", "VS", "",
            "KNOCKOUT STAGE", "QUARTER FINALS", "SEMI FINALS", "FINAL", "CHAMPION"),
        b("SAQUE INICIAL", "SAQUE DE BANDA", "CORNER", "SAQUE DE PUERTA", "TIRO LIBRE", "PENALTI",
            "DESCANSO", "FINAL DEL PARTIDO", "GOL!", "FALLADO", "GANADOR", "ELIMINADO", "VS", "",
            "FASE FINAL", "CUARTOS DE FINAL", "SEMIFINALES", "FINAL", "CAMPEON"),
    };

    static final byte[][][] gTextsPause = {
        b("CONTINUE", "OPTIONS", "HELP", "MAIN MENU", "QUIT GAME"),
        b("CONTINUAR", "OPCIONES", "AYUDA", "MENU PRINCIPAL", "SALIR"),
    };

    static final byte[][][][] gTextsSetUpGameOptions = {
        {
            b("SELECT YOUR TEAM", "SELECT OPPONENT", "ATTACK", "DEFENCE", "SPEED"),
            b("LINE UP", "CHOOSE YOUR FORMATION", "4-3-3", "3-4-3", "3-3-4", "2-4-4", "4-4-2"),
            b("MATCH LENGTH", "4 MINUTES", "6 MINUTES", "8 MINUTES"),
            b("CONTROL", "AUTO", "MANUAL",
                "YOUR PLAYER RUNS ON HIS OWN. HOLD THE CENTRE OF THE PAD TO POWER UP A SHOT,"
                    + " OR TOUCH A DIRECTION TO SHOOT OR TACKLE THAT WAY.",
                "YOU MOVE YOUR PLAYER WITH THE PAD AND SHOOT OR TACKLE WITH ITS CENTRE."
                    + " NEAR GOAL YOUR PLAYER SHOOTS BY HIMSELF."),
            b("GROUP", "TEAM", "P", "W", "D", "L", "", "", "PTS", "QUALIFIED!", "ELIMINATED",
                "QUALIFIES"),
            b("WEATHER", "CLEAR", "RAIN", "SNOW"),
            b("ESTADIO DEL SOL", "ARENA DO LITORAL", "ESTADIO LA COSTA", "ESTADIO LOS ANDES",
                "ESTADIO DEL PACIFICO", "ESTADIO EL CONDOR", "ESTADIO DEL VOLCAN", "ESTADIO AZTLAN"),
        },
        {
            b("ELIGE TU EQUIPO", "ELIGE EL RIVAL", "ATAQUE", "DEFENSA", "VELOCIDAD"),
            b("ALINEACION", "ELIGE TU TACTICA", "4-3-3", "3-4-3", "3-3-4", "2-4-4", "4-4-2"),
            b("DURACION", "4 MINUTOS", "6 MINUTOS", "8 MINUTOS"),
            b("CONTROL", "AUTOMATICO", "MANUAL",
                "TU JUGADOR CORRE SOLO. MANTEN EL CENTRO DEL PAD PARA CARGAR EL TIRO,"
                    + " O TOCA UNA DIRECCION PARA CHUTAR O ENTRAR HACIA ELLA.",
                "TU MUEVES AL JUGADOR CON EL PAD Y CHUTAS O ENTRAS CON SU CENTRO."
                    + " CERCA DE LA PORTERIA TU JUGADOR CHUTA SOLO."),
            b("GRUPO", "EQUIPO", "PJ", "G", "E", "P", "", "", "PTS", "\u00A1CLASIFICADO!", "ELIMINADO",
                "CLASIFICA"),
            b("CLIMA", "DESPEJADO", "LLUVIA", "NIEVE"),
            b("ESTADIO DEL SOL", "ARENA DO LITORAL", "ESTADIO LA COSTA", "ESTADIO LOS ANDES",
                "ESTADIO DEL PACIFICO", "ESTADIO EL CONDOR", "ESTADIO DEL VOLCAN", "ESTADIO AZTLAN"),
        },
    };

    /**
     * Menu screens by state. A help page is plain text or a run of "dy%x$TEXT&" segments (x -1
     * wraps and centres). [9] is the About title, the pages shown after the keypad code 1-3-7-9-0
     * and, last, three credit blocks in the system font.
     */
    static final byte[][][][] gTextsStates = {
        {
            b("ENABLE SOUND?", "YES", "NO"),
            b("MAIN MENU", "PLAY", "OPTIONS", "HELP", "ABOUT", "EXIT"),
            b("GAME MODE", "TOURNAMENT", "FRIENDLY", "PENALTIES"),
            b("TOURNAMENT", "NEW TOURNAMENT", "CONTINUE"),
            b("", "", ""),
            b("HELP",
                "0%-1$CONTROLS&12%-1$MOVE YOUR PLAYER WITH THE PAD AT THE BOTTOM OF THE SCREEN."
                    + " TOUCH THE CENTRE OF THE PAD TO SHOOT WHEN YOU HAVE THE BALL,"
                    + " OR TO TACKLE WHEN YOU DO NOT.&",
                "0%-1$CONTROL MODES&12%-1$AUTO: YOUR PLAYER RUNS ON HIS OWN. HOLD THE CENTRE TO"
                    + " POWER UP A SHOT AND LET GO TO SHOOT, OR TOUCH A DIRECTION TO SHOOT THAT WAY.&"
                    + "12%-1$MANUAL: YOU STEER YOUR PLAYER. CONTROL PASSES TO THE TEAM MATE NEAREST"
                    + " THE BALL.&",
                "0%-1$GAME MODES&12%-1$TOURNAMENT: 16 TEAMS IN FOUR GROUPS OF FOUR. THE FIRST TWO"
                    + " OF EACH GROUP PLAY THE KNOCKOUT ROUNDS UP TO THE FINAL.&"
                    + "12%-1$FRIENDLY: ONE MATCH AGAINST THE TEAM YOU CHOOSE.&"
                    + "12%-1$PENALTIES: A SHOOT-OUT BETWEEN TWO TEAMS.&",
                "0%-1$THE MATCH&12%-1$A FOUL GIVES A FREE KICK, OR A PENALTY IF IT IS IN THE AREA.&"
                    + "12%-1$IN THE GROUPS A WIN IS WORTH 3 POINTS AND A DRAW 1. A DRAWN KNOCKOUT"
                    + " MATCH IS DECIDED ON PENALTIES.&"),
            b("OPTIONS", "ON", "OFF", "SOUND", "", "CONTROL"),
            b("", "", "", ""),
            b(),
            b("ABOUT",
                "SECRET PAGES@@YOU FOUND THE HIDDEN PAGES!@@EVERY PLAYER IN THIS GAME HAS AN"
                    + " INVENTED NAME. ANY LIKENESS TO A REAL PLAYER IS PURE CHANCE.",
                "THANK YOU@@THANK YOU FOR PLAYING AND FOR READING THIS FAR.@@SEE YOU AT THE NEXT"
                    + " CHAMPIONSHIP!",
                "Football Championship@@A football game for touch screens.@16 teams, 8 stadiums"
                    + " and three@game modes: tournament, friendly@and penalty shoot-out.",
                "Controls@@Move with the pad at the bottom@of the screen. Touch its centre@to"
                    + " shoot or to tackle.@Use the softkeys to confirm,@go back or pause the match.",
                "All player names are invented.@@Thank you for playing!"),
            b("QUIT GAME?", "YES", "NO"),
        },
        {
            b("ACTIVAR SONIDO?", "SI", "NO"),
            b("MENU PRINCIPAL", "JUGAR", "OPCIONES", "AYUDA", "ACERCA DE", "SALIR"),
            b("MODO DE JUEGO", "TORNEO", "AMISTOSO", "PENALTIS"),
            b("TORNEO", "NUEVO TORNEO", "CONTINUAR"),
            b("", "", ""),
            b("AYUDA",
                "0%-1$CONTROLES&12%-1$MUEVE A TU JUGADOR CON EL PAD DE LA PARTE INFERIOR DE LA"
                    + " PANTALLA. TOCA EL CENTRO DEL PAD PARA CHUTAR SI TIENES EL BALON,"
                    + " O PARA ENTRAR AL RIVAL SI NO LO TIENES.&",
                "0%-1$MODOS DE CONTROL&12%-1$AUTOMATICO: TU JUGADOR CORRE SOLO. MANTEN EL CENTRO"
                    + " PARA CARGAR EL TIRO Y SUELTA PARA CHUTAR, O TOCA UNA DIRECCION PARA CHUTAR"
                    + " HACIA ELLA.&12%-1$MANUAL: TU MUEVES AL JUGADOR. EL CONTROL PASA AL"
                    + " COMPA\u00D1ERO MAS CERCANO AL BALON.&",
                "0%-1$MODOS DE JUEGO&12%-1$TORNEO: 16 EQUIPOS EN CUATRO GRUPOS DE CUATRO. LOS DOS"
                    + " PRIMEROS DE CADA GRUPO JUEGAN LAS ELIMINATORIAS HASTA LA FINAL.&"
                    + "12%-1$AMISTOSO: UN PARTIDO CONTRA EL EQUIPO QUE ELIJAS.&"
                    + "12%-1$PENALTIS: UNA TANDA DE PENALTIS ENTRE DOS EQUIPOS.&",
                "0%-1$EL PARTIDO&12%-1$UNA FALTA ES TIRO LIBRE, O PENALTI SI ES DENTRO DEL AREA.&"
                    + "12%-1$EN LOS GRUPOS UNA VICTORIA VALE 3 PUNTOS Y UN EMPATE 1. UN EMPATE EN"
                    + " LAS ELIMINATORIAS SE DECIDE POR PENALTIS.&"),
            b("OPCIONES", "SI", "NO", "SONIDO", "", "CONTROL"),
            b("", "", "", ""),
            b(),
            b("ACERCA DE",
                "PAGINAS SECRETAS@@HAS ENCONTRADO LAS PAGINAS OCULTAS!@@TODOS LOS JUGADORES DE"
                    + " ESTE JUEGO TIENEN NOMBRES INVENTADOS. CUALQUIER PARECIDO CON UN JUGADOR"
                    + " REAL ES PURA COINCIDENCIA.",
                "GRACIAS@@GRACIAS POR JUGAR Y POR LLEGAR HASTA AQUI.@@NOS VEMOS EN EL PROXIMO"
                    + " CAMPEONATO!",
                "Football Championship@@Un juego de f\u00FAtbol para pantallas@t\u00E1ctiles."
                    + " 16 equipos, 8 estadios@y tres modos de juego: torneo,@amistoso y tanda"
                    + " de penaltis.",
                "Controles@@Mueve al jugador con el pad de la@parte inferior de la pantalla."
                    + "@Toca su centro para chutar@o para entrar al rival. Usa las@teclas para"
                    + " aceptar, volver@o pausar el partido.",
                "Los nombres de los jugadores@son inventados.@@\u00A1Gracias por jugar!"),
            b("SALIR DEL JUEGO?", "SI", "NO"),
        },
    };

    /** [2] and [3] are the loading and saving captions, [6] the minute label. */
    static final byte[][][] gsVariousText = {
        b("", "", "LOADING", "SAVING", "", "", "MIN"),
        b("", "", "CARGANDO", "GUARDANDO", "", "", "MIN"),
    };

    static final byte[][][] gsSoftkeyText = {b(), b()};

    /** Title, unused, two info labels, then city and capacity of each of the 8 stadiums. */
    static final byte[][][] gStadiums = {
        b("STADIUM", "", "CITY:", "CAPACITY:",
            "BUENOS AIRES", "62,000", "SAO PAULO", "70,500", "MONTEVIDEO", "58,000",
            "SANTIAGO", "47,000", "LIMA", "45,500", "BOGOTA", "39,000", "QUITO", "41,000",
            "MEXICO CITY", "87,000"),
        b("ESTADIO", "", "CIUDAD:", "AFORO:",
            "BUENOS AIRES", "62.000", "SAO PAULO", "70.500", "MONTEVIDEO", "58.000",
            "SANTIAGO", "47.000", "LIMA", "45.500", "BOGOTA", "39.000", "QUITO", "41.000",
            "CIUDAD DE MEXICO", "87.000"),
    };

    /**
     * Language label and the two language names, vibration label and values, match statistics
     * labels, full-time header when the player wins [11] or loses [12], unused, and the name of
     * this language.
     */
    static final String[][] gsNews = {
        {"LANGUAGE", "ENGLISH", "SPANISH", "VIBRATION", "ON", "OFF", "Possession %", "Shots",
            "Fouls", "Corners", "Score", "YOU WIN!", "YOU LOSE", "", "ENGLISH"},
        {"IDIOMA", "INGLES", "ESPA\u00D1OL", "VIBRACION", "SI", "NO", "Posesi\u00F3n %", "Tiros",
            "Faltas", "C\u00F3rners", "Resultado", "HAS GANADO!", "HAS PERDIDO", "", "ESPA\u00D1OL"},
    };
}
