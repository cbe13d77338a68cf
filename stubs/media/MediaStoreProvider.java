// Stand-in for the system media store content provider (authority "media"), which Robolectric lacks:
// rows in memory, files under getFilesDir()/media/<relative_path>/.
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.LinkedHashMap;
import java.util.Map;

public class MediaStoreProvider extends ContentProvider {
    private static final String[] COLUMNS = {"_id", "_data", "display_name", "relative_path", "mime_type", "is_pending"};
    private final Map<Long, ContentValues> rows = new LinkedHashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() { return true; }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        long id = nextId++;
        ContentValues row = values == null ? new ContentValues() : new ContentValues(values);
        String name = row.getAsString("display_name") != null ? row.getAsString("display_name") : String.valueOf(id);
        // A name without a dot always gets .png, whatever mime_type holds; the system store picks
        // the extension from the MIME type.
        if (!name.contains(".")) name += ".png";
        String dir = row.getAsString("relative_path") != null ? row.getAsString("relative_path") : "";
        row.put("_id", id);
        row.put("_data", new File(new File(getContext().getFilesDir(), "media/" + dir), name).getAbsolutePath());
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = rows.get(idOf(uri));
        if (row == null) throw new FileNotFoundException("no media row for " + uri);
        File file = new File(row.getAsString("_data"));
        file.getParentFile().mkdirs();
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(idOf(uri));
        if (row == null) return 0;
        if (values != null) row.putAll(values);
        return 1;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns);
        Long id = idOf(uri);
        for (ContentValues row : rows.values()) {
            if (id != null && !id.equals(row.getAsLong("_id"))) continue;
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                Object v = row.get(columns[i]);
                values[i] = v instanceof Boolean b ? (b ? 1 : 0) : v; // is_pending may be put as a boolean
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = rows.get(idOf(uri));
        return row == null ? null : row.getAsString("mime_type");
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only the row goes; its file stays, unlike the system store, which deletes the file too.
        return rows.remove(idOf(uri)) != null ? 1 : 0;
    }

    /** The row id at the end of the uri, or null for a collection uri. */
    private static Long idOf(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? Long.valueOf(last) : null;
    }
}
