package launcher;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * The device's gallery, which the host gives it: three solid-colour PNG files in the app's external pictures folder,
 * and MediaStore (content://media) listing them as images, as the media scanner would. A picker asks
 * content://media/external/file for images in a size range and a bucket, newest first, a page at a time; all the
 * pictures here are images of one bucket, so what needs answering is the page, a "_data like" filter and a single
 * item (content://media/external/file/ID, which also opens the file). There are no thumbnails.
 */
public class Gallery extends ContentProvider {
    private static final int[][] PICTURES = {{640, 480, 0xE53935}, {480, 640, 0x43A047}, {600, 600, 0x1E88E5}};
    private final File[] files = new File[PICTURES.length];

    /** Writes the pictures (unless there) and registers MediaStore for them with Robolectric. */
    public static void install(Context app) throws IOException {
        Gallery gallery = Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY).get();
        for (int i = 0; i < PICTURES.length; i++) {
            File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_" + (i + 1) + ".png");
            if (!file.exists()) {
                BufferedImage image = new BufferedImage(PICTURES[i][0], PICTURES[i][1], BufferedImage.TYPE_INT_RGB);
                Graphics g = image.getGraphics();
                g.setColor(new Color(PICTURES[i][2]));
                g.fillRect(0, 0, PICTURES[i][0], PICTURES[i][1]);
                ImageIO.write(image, "png", file);
            }
            gallery.files[i] = file;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
        String[] columns = projection != null ? projection : new String[]{"_id", "_data", "mime_type", "_size"};
        MatrixCursor cursor = new MatrixCursor(columns);
        args = args != null ? args : new Bundle();
        String selection = args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION, "");
        String[] limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, "99").split(" offset ");  // "n offset m"
        int count = Integer.parseInt(limit[0].trim()), skip = limit.length > 1 ? Integer.parseInt(limit[1].trim()) : 0;
        String item = String.valueOf(uri.getLastPathSegment());
        for (int i = files.length - 1; i >= 0 && !uri.getPath().contains("thumbnails"); i--) {  // _id DESC
            if ((item.matches("\\d+") && Integer.parseInt(item) != i + 1) || (selection.contains("_data like ?")
                    && !files[i].getPath().startsWith(args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)[0]
                    .replace("%", ""))) || skip-- > 0 || count-- <= 0) {
                continue;
            }
            MatrixCursor.RowBuilder row = cursor.newRow();
            File f = files[i];
            row.add("_id", i + 1).add("_data", f.getPath()).add("_display_name", f.getName()).add("mime_type", "image/png")
                    .add("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE).add("_size", f.length())
                    .add("width", PICTURES[i][0]).add("height", PICTURES[i][1]).add("duration", 0)
                    .add("bucket_id", f.getParent().toLowerCase().hashCode()).add("bucket_display_name", f.getParentFile().getName())
                    .add("date_added", f.lastModified() / 1000).add("date_modified", f.lastModified() / 1000);
        }
        return cursor;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, selectionArgs, sortOrder), null);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String item = String.valueOf(uri.getLastPathSegment());
        int i = item.matches("\\d+") ? Integer.parseInt(item) - 1 : -1;
        if (i < 0 || i >= files.length) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(files[i], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return String.valueOf(uri.getLastPathSegment()).matches("\\d+") ? "image/png" : null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
