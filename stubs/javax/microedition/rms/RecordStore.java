// Stand-in for the J2ME (MIDP) layer on Android: each record store is a file in the app's
// files folder (files/rms/<name>), written through on every change so it outlives the process.
package javax.microedition.rms;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.microedition.midlet.MIDlet;

public class RecordStore {

    /** Open stores by file: opening an open store again gives the same object, as in J2ME. */
    private static final HashMap<File, RecordStore> open = new HashMap<>();

    private final File file;
    /** Record id n is at index n - 1; the game never deletes single records. */
    private final ArrayList<byte[]> records = new ArrayList<>();
    private int openCount;

    private RecordStore(File file) {
        this.file = file;
    }

    private static File folder() {
        return new File(MIDlet.getActivity().getFilesDir(), "rms");
    }

    public static RecordStore openRecordStore(String name, boolean createIfNecessary)
            throws RecordStoreException {
        File file = new File(folder(), name);
        RecordStore rs = open.get(file);
        if (rs == null) {
            rs = new RecordStore(file);
            if (file.exists()) {
                rs.load();
            } else if (createIfNecessary) {
                rs.save();
            } else {
                throw new RecordStoreException("record store not found: " + name);
            }
            open.put(file, rs);
        }
        rs.openCount++;
        return rs;
    }

    /** Fails while the store is open, and when there is no such store. */
    public static void deleteRecordStore(String name) throws RecordStoreException {
        File file = new File(folder(), name);
        if (open.containsKey(file)) {
            throw new RecordStoreException("record store is open: " + name);
        }
        if (!file.delete()) {
            throw new RecordStoreException("record store not found: " + name);
        }
    }

    /** Names of the stores, or null when there is none. */
    public static String[] listRecordStores() {
        String[] names = folder().list();
        return names == null || names.length == 0 ? null : names;
    }

    public void closeRecordStore() throws RecordStoreException {
        if (openCount == 0) {
            throw new RecordStoreException("record store not open");
        }
        if (--openCount == 0) {
            open.remove(file);
        }
    }

    public int getNumRecords() {
        return records.size();
    }

    public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
        records.add(Arrays.copyOfRange(data, offset, offset + numBytes));
        save();
        return records.size();
    }

    public void setRecord(int recordId, byte[] newData, int offset, int numBytes)
            throws RecordStoreException {
        records.set(index(recordId), Arrays.copyOfRange(newData, offset, offset + numBytes));
        save();
    }

    public byte[] getRecord(int recordId) throws RecordStoreException {
        return records.get(index(recordId)).clone();
    }

    public int getRecord(int recordId, byte[] buffer, int offset) throws RecordStoreException {
        byte[] r = records.get(index(recordId));
        System.arraycopy(r, 0, buffer, offset, r.length);
        return r.length;
    }

    public int getRecordSize(int recordId) throws RecordStoreException {
        return records.get(index(recordId)).length;
    }

    private int index(int recordId) throws RecordStoreException {
        if (recordId < 1 || recordId > records.size()) {
            throw new RecordStoreException("invalid record id " + recordId);
        }
        return recordId - 1;
    }

    /** File layout: record count, then each record as its length and its bytes. */
    private void load() throws RecordStoreException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            int n = in.readInt();
            for (int i = 0; i < n; i++) {
                byte[] r = new byte[in.readInt()];
                in.readFully(r);
                records.add(r);
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
    }

    private void save() throws RecordStoreException {
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(records.size());
            for (byte[] r : records) {
                out.writeInt(r.length);
                out.write(r);
            }
        } catch (IOException e) {
            throw new RecordStoreException(e.toString());
        }
    }
}
