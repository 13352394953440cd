/*
 * Acts as the MIDlet entry point, hosting the cGame canvas and mapping platform lifecycle calls
 * onto cGame's static state. The first startApp builds the canvas, shows it full screen and starts
 * it on its own thread; later calls count a resume, re-show and repaint it, and restart the menu
 * sound when gState is MENU. pauseApp releases sound and sends an active match to PAUSE_GAME,
 * while destroyApp clears the display and then notifies the platform.
 */
package com.renrolia.footballchampionship;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;



public class Copaamerica extends MIDlet implements CommandListener {

    public static Display ms_vDisplay = null;
    public cGame theGame = null;

    public Command mOkCommandMenu = null;
    public Command mCancelCommandMenu = null;
    /**
     * pauseCalls counts every pauseApp call; resumeCalls counts only the startApp calls after the
     * first.
     */
    public int pauseCalls = 0;
    int resumeCalls = 0;

    public void destroyApp(boolean unconditional) {

        try {
            Copaamerica.ms_vDisplay = Display.getDisplay(this);
            Copaamerica.ms_vDisplay.setCurrent(null);
            notifyDestroyed();
        } catch (Exception e) {
        }
    }

    /**
     * Counts pauses in pauseCalls, then releases sound. Each step has its own try, so a failing
     * sound release still lets a running match switch to the in-game menu.
     */
    protected void pauseApp() {
        pauseCalls++;
        try {
            cGame.freeSound(-1);
        } catch (Exception e) {
        }
        try {
            // While a match is being played, switch to the in-game menu
            if (cGame.gState == State.RUN_GAME_FOOTBALL && (cGame.gStateFootball == StateFootball.RUN || cGame.gStateFootball == StateFootball.RUN_SAQUE_INICIAL || cGame.gStateFootball == StateFootball.PRESENTATION || cGame.gStateFootball == StateFootball.RUN_FAULT || cGame.gStateFootball == StateFootball.RUN_PENALTY || cGame.gStateFootball == StateFootball.RUN_FUERA_DE_BANDA || cGame.gStateFootball == StateFootball.RUN_CORNER || cGame.gStateFootball == StateFootball.RUN_SAQUE_DE_PUERTA || cGame.gStateFootball == StateFootball.RUN_GOAL || cGame.gStateFootball == StateFootball.END_GAME || cGame.gStateFootball == StateFootball.PENALTIES || cGame.gStateFootball == StateFootball.SHOW_SCORERES)) {
                cGame.changeState(State.PAUSE_GAME);
            }
            // gState is read again here after changeState, and input is reset only in the plain
            // RUN phase, not in the set-piece phases listed above.
            if (cGame.gState == State.RUN_GAME_FOOTBALL && cGame.gStateFootball == StateFootball.RUN) {
                cGame.resetInput();
            }
        } catch (Exception e2) {
        }
    }

    protected void startApp() {
        // MIDP calls startApp again after each pause, so a null theGame marks the first launch and
        // anything else a resume.
        if (theGame == null) {
            theGame = new cGame(this);
            theGame.setFullScreenMode(true);
            Copaamerica.ms_vDisplay = Display.getDisplay(this);
            Copaamerica.ms_vDisplay.setCurrent(theGame);
            // If starting the game thread throws an Error, the MIDlet shuts down rather than
            // leaving a canvas with no thread running it.
            try {
                new Thread(theGame).start();
            } catch (Error e) {
                destroyApp(false);
                notifyDestroyed();
            }
        }
        else {
            resumeCalls++;
            Display.getDisplay(this).setCurrent(theGame);
            cGame.giIterator = 80;
            theGame.repaint();
            if (cGame.gState == State.MENU) {
                cGame.idSoundSeleted = -1;
                cGame.playSound(Define.SND_LOGO_MENU, 1);
            }
        }
    }

    /**
     * Forwards to the canvas, so this must not be called before the first startApp has created
     * theGame.
     */
    public void addCommando(Command c) {
        theGame.addCommand(c);
    }

    public void removeCommando(Command c) {
        theGame.removeCommand(c);
    }


    /**
     * Empty body: any command delivered to this listener is ignored.
     */
    public void commandAction(Command c, Displayable s) {
    }

}
