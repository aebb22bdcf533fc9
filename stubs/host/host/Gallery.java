// The host's part, not the app's: the phone's gallery, a small MediaStore (authority "media") with its images and
// videos tables in memory. It starts with two pictures, so the album pickers list them; what the app saves to the
// album is added to it. Phone.launch sets it up.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class Gallery extends ContentProvider {
    /** Rows by table path (e.g. external/images/media), each with its _id. */
    private final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
    private long nextId = 1;

    /** Registers the gallery and puts two pictures in it, as taken a minute apart. */
    static void install() {
        Gallery g = Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        long now = System.currentTimeMillis() / 1000;
        Color[] colours = {new Color(0x4C, 0xAF, 0x50), new Color(0xFF, 0x98, 0x00)};
        for (int i = 0; i < colours.length; i++) {
            File file = new File(dir, "IMG_000" + (i + 1) + ".jpg");
            try {
                Files.createDirectories(dir.toPath());
                Files.write(file.toPath(), picture(colours[i]));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            ContentValues v = new ContentValues();
            v.put(MediaStore.MediaColumns.DATA, file.getPath());
            v.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            v.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            v.put(MediaStore.MediaColumns.DATE_ADDED, now - 60 + i * 60);
            g.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
    }

    /** A small JPEG picture of one colour, as a camera might take of a plain wall. */
    static byte[] picture(Color colour) {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private List<ContentValues> table(Uri uri) {
        String path = uri.getPath().substring(1);
        if (path.matches(".*/\\d+")) path = path.substring(0, path.lastIndexOf('/'));
        return tables.computeIfAbsent(path, k -> new ArrayList<>());
    }

    private ContentValues row(Uri uri) {
        for (ContentValues v : table(uri)) {
            if (v.getAsLong(MediaStore.MediaColumns._ID) == ContentUris.parseId(uri)) return v;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Selection, its arguments and the sort order are ignored in this stub: every row of the
        // table comes back in insertion order, unlike MediaStore, which filters and sorts the rows
        // by them.
        List<ContentValues> rows = new ArrayList<>(table(uri));
        if (uri.getLastPathSegment().matches("\\d+")) rows.removeIf(v -> v != row(uri));
        if (projection == null) projection = new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        MatrixCursor c = new MatrixCursor(projection);
        for (ContentValues v : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) values[i] = v.get(projection[i]);
            c.addRow(values);
        }
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        long id = nextId++;
        v.put(MediaStore.MediaColumns._ID, id);
        if (!v.containsKey(MediaStore.MediaColumns.DATE_ADDED)) v.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        if (v.getAsString(MediaStore.MediaColumns.DATA) == null) {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            v.put(MediaStore.MediaColumns.DATA, new File(dir, "media_" + id).getPath());
        }
        table(uri).add(v);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // The selection is ignored here, and at most one row changes, the one the URI's trailing
        // id names, unlike MediaStore, which updates every row of a table URI that matches the
        // selection.
        ContentValues v = row(uri);
        if (v == null) return 0;
        v.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return table(uri).remove(row(uri)) ? 1 : 0;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues v = row(uri);
        if (v == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(v.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        ContentValues v = row(uri);
        return v == null ? null : v.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }
}
