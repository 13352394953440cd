/*
 * Keeps one language string in the MIDP record store "FUTLang" through a shared static handle.
 * openLanguage must run before writes, reads or close, and every failure is only printed to the
 * console.
 */
package com.renrolia.footballchampionship;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class RecordLanguage
{
    static boolean nolanguage = false;

    static RecordStore gRecordLang = null;

    public static void openLanguage() {
        try
        {
            gRecordLang = RecordStore.openRecordStore("FUTLang", true);
        }
        catch ( RecordStoreException error )
        {
            System.out.println( "Error al abrir el Record Store" );
        }
    }



    public static void writeLanguage( String entrada )
    {
        // getBytes and the String constructor used on read both use the platform default encoding.
        byte[] registro = entrada.getBytes();

        try
        {
            // The first write adds a record and later writes overwrite record ID 1, the ID that
            // RMS gives the first record of a new store.
            if ( (gRecordLang.getNumRecords() < 1))
            {
                gRecordLang.addRecord(registro, 0, registro.length);
            }
            else
            {

                gRecordLang.setRecord(1, registro, 0, registro.length);
            }
        }
        catch (RecordStoreException error)
        {
            System.out.println("Error al insertar registro");
        }
    }



    public static String readLanguage()
    {
        byte[] registro = null;
        // An empty store returns "", and a RecordStoreException returns the literal "error".
        String strRegistro = "";

        try
        {

            // se queda con el contenido del ultimo registro
            for ( int iContador = 1; iContador <= gRecordLang.getNumRecords(); iContador++  )
            {
                int longitud = gRecordLang.getRecordSize( iContador );

                registro = gRecordLang.getRecord( iContador );
                strRegistro = new String( registro, 0, longitud );
            }

            registro = null;
        }
        catch( RecordStoreException error )
        {
            System.out.println( "Error al leer los registros" );
            return "error";
        }

        return strRegistro;
    }



    public static void closeLanguage()
    {
        try
        {
            gRecordLang.closeRecordStore();
        }
        catch( RecordStoreException error )
        {
            System.out.println( "Error al cerrar el Record Store" );
        }
    }



    public static void destroyLanguage()
    {
        try
        {
            // RMS refuses to delete a store that is still open, so closeLanguage must come first.
            RecordStore.deleteRecordStore("FUTLang");
        }
        catch( RecordStoreException error )
        {
            System.out.println( "Error al eliminar el Record Store" );
        }
    }


}
