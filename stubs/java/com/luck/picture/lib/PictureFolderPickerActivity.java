/*
 * Stand-in for the PictureSelector library (com.luck.picture.lib), which no registry serves.
 * Written for this project from what the app's callers use; not the library's own code.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The stand-in picker's screen. With no media gallery on this device it lists the files of a
 * folder: the one named by {@link #EXTRA_FOLDER} when the intent carries it, otherwise the app's
 * own external "Pictures" folder (or "Movies" for videos) and the shared Pictures/DCIM (Movies)
 * folders. Only files of the asked kind are listed, newest first. In single mode a tap hands the
 * file back at once; otherwise files are ticked and handed back with Done. Cropped and compressed
 * copies are written to {@code <cache dir>/picture_stand_in} when the caller asked for them.
 */
public class PictureFolderPickerActivity extends Activity {

    /**
     * Optional: absolute path of the folder to list instead of the default ones.
     */
    public static final String EXTRA_FOLDER = "com.luck.picture.lib.standin.FOLDER";

    static final String EXTRA_RESULT = "com.luck.picture.lib.standin.RESULT";
    static final String EXTRA_MIME_TYPE = "com.luck.picture.lib.standin.MIME_TYPE";
    static final String EXTRA_SELECTION_MODE = "com.luck.picture.lib.standin.SELECTION_MODE";
    static final String EXTRA_CROP = "com.luck.picture.lib.standin.CROP";
    static final String EXTRA_COMPRESS = "com.luck.picture.lib.standin.COMPRESS";
    static final String EXTRA_RATIO_X = "com.luck.picture.lib.standin.RATIO_X";
    static final String EXTRA_RATIO_Y = "com.luck.picture.lib.standin.RATIO_Y";
    static final String EXTRA_SYNCHRONOUS = "com.luck.picture.lib.standin.SYNCHRONOUS";
    static final String EXTRA_CROP_QUALITY = "com.luck.picture.lib.standin.CROP_QUALITY";
    static final String EXTRA_MIN_COMPRESS_KB = "com.luck.picture.lib.standin.MIN_COMPRESS_KB";

    private static final int KIND_ALL = 0;
    private static final int KIND_IMAGE = 1;
    private static final int KIND_VIDEO = 2;
    private static final int KIND_AUDIO = 3;
    private static final List<String> IMAGE_EXT = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp");
    private static final List<String> VIDEO_EXT = Arrays.asList("mp4", "3gp", "mkv", "webm", "avi", "mov");
    private static final List<String> AUDIO_EXT = Arrays.asList("mp3", "m4a", "aac", "wav", "ogg", "amr");
    /** Quality of a compressed copy. */
    private static final int COMPRESS_QUALITY = 80;

    private int mKind;
    private boolean mSingle;
    private boolean mCrop;
    private boolean mCompress;
    private int mRatioX;
    private int mRatioY;
    private boolean mSynchronous;
    private int mCropQuality;
    private int mMinCompressKb;

    private final List<File> mFiles = new ArrayList<>();
    private ListView mListView;
    private boolean mDelivering;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mKind = intent.getIntExtra(EXTRA_MIME_TYPE, KIND_IMAGE);
        mSingle = intent.getIntExtra(EXTRA_SELECTION_MODE, PictureConfig.SINGLE) == PictureConfig.SINGLE;
        mCrop = intent.getBooleanExtra(EXTRA_CROP, false);
        mCompress = intent.getBooleanExtra(EXTRA_COMPRESS, false);
        mRatioX = intent.getIntExtra(EXTRA_RATIO_X, 0);
        mRatioY = intent.getIntExtra(EXTRA_RATIO_Y, 0);
        mSynchronous = intent.getBooleanExtra(EXTRA_SYNCHRONOUS, true);
        mCropQuality = Math.max(0, Math.min(100, intent.getIntExtra(EXTRA_CROP_QUALITY, 90)));
        mMinCompressKb = intent.getIntExtra(EXTRA_MIN_COMPRESS_KB, 100);

        // Files are found by listing a few folders directly, including only the user's own and
        // shared Pictures, DCIM, Movies or Music folders; PictureSelector itself finds media by
        // querying the device's MediaStore.
        List<File> folders = folders(intent.getStringExtra(EXTRA_FOLDER));
        collectFiles(folders);
        buildScreen(folders);
    }

    /**
     * The folders to list.
     */
    private List<File> folders(String given) {
        Set<File> folders = new LinkedHashSet<>();
        if (given != null && !given.isEmpty()) {
            folders.add(new File(given));
            return new ArrayList<>(folders);
        }
        List<String> types = new ArrayList<>();
        if (mKind == KIND_IMAGE || mKind == KIND_ALL) {
            types.add(Environment.DIRECTORY_PICTURES);
            types.add(Environment.DIRECTORY_DCIM);
        }
        if (mKind == KIND_VIDEO || mKind == KIND_ALL) {
            types.add(Environment.DIRECTORY_MOVIES);
        }
        if (mKind == KIND_AUDIO || mKind == KIND_ALL) {
            types.add(Environment.DIRECTORY_MUSIC);
        }
        for (String type : types) {
            File own = getExternalFilesDir(type);
            if (own != null) {
                folders.add(own);
            }
        }
        for (String type : types) {
            try {
                File shared = Environment.getExternalStoragePublicDirectory(type);
                if (shared != null && shared.canRead()) {
                    folders.add(shared);
                }
            } catch (RuntimeException ignored) {
                // No shared storage here.
            }
        }
        return new ArrayList<>(folders);
    }

    private void collectFiles(List<File> folders) {
        Set<File> seen = new LinkedHashSet<>();
        for (File folder : folders) {
            File[] files = folder.listFiles();
            if (files == null) {
                continue;
            }
            for (File file : files) {
                if (file.isFile() && file.canRead() && file.length() > 0 && ofKind(file)) {
                    seen.add(file);
                }
            }
        }
        mFiles.addAll(seen);
        Collections.sort(mFiles, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
            }
        });
    }

    private boolean ofKind(File file) {
        String ext = extension(file);
        switch (mKind) {
            case KIND_IMAGE:
                return IMAGE_EXT.contains(ext);
            case KIND_VIDEO:
                return VIDEO_EXT.contains(ext);
            case KIND_AUDIO:
                return AUDIO_EXT.contains(ext);
            default:
                return true;
        }
    }

    private void buildScreen(List<File> folders) {
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setText(titleText());
        root.addView(title);

        StringBuilder where = new StringBuilder();
        for (File folder : folders) {
            if (where.length() > 0) {
                where.append('\n');
            }
            where.append(folder.getPath());
        }
        TextView folderView = new TextView(this);
        folderView.setText(where);
        root.addView(folderView);

        mListView = new ListView(this);
        List<String> names = new ArrayList<>();
        for (File file : mFiles) {
            names.add(file.getName());
        }
        mListView.setChoiceMode(mSingle ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        mListView.setAdapter(new ArrayAdapter<>(this, mSingle
                ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mSingle) {
                    deliver(Collections.singletonList(mFiles.get(position)));
                }
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        TextView empty = new TextView(this);
        empty.setText("No files to choose from in:\n" + where);
        empty.setVisibility(View.GONE);
        root.addView(empty);
        mListView.setEmptyView(empty);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        buttons.addView(cancel);
        if (!mSingle) {
            Button done = new Button(this);
            done.setText("Done");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<File> chosen = new ArrayList<>();
                    SparseBooleanArray checked = mListView.getCheckedItemPositions();
                    for (int i = 0; i < mFiles.size(); i++) {
                        if (checked != null && checked.get(i)) {
                            chosen.add(mFiles.get(i));
                        }
                    }
                    if (!chosen.isEmpty()) {
                        deliver(chosen);
                    }
                }
            });
            buttons.addView(done);
        }
        root.addView(buttons);
        setContentView(root);
    }

    private String titleText() {
        String what;
        switch (mKind) {
            case KIND_IMAGE:
                what = mSingle ? "a picture" : "pictures";
                break;
            case KIND_VIDEO:
                what = mSingle ? "a video" : "videos";
                break;
            case KIND_AUDIO:
                what = mSingle ? "an audio file" : "audio files";
                break;
            default:
                what = mSingle ? "a file" : "files";
        }
        return "Choose " + what;
    }

    /**
     * Makes the cropped and compressed copies, then closes with the chosen files as the result.
     */
    private void deliver(final List<File> chosen) {
        if (mDelivering) {
            return;
        }
        mDelivering = true;
        if (mSynchronous) {
            finishWith(process(chosen));
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> result = process(chosen);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWith(result);
                    }
                });
            }
        }, "picture-stand-in").start();
    }

    private void finishWith(ArrayList<LocalMedia> result) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_RESULT, result);
        setResult(RESULT_OK, data);
        finish();
    }

    private ArrayList<LocalMedia> process(List<File> chosen) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : chosen) {
            LocalMedia media = new LocalMedia(file.getPath(), mimeType(file), file.length());
            boolean image = IMAGE_EXT.contains(extension(file));
            File current = file;
            if (mCrop && image) {
                current = crop(file);
                media.setCutPath(current.getPath());
            }
            if (mCompress) {
                media.setCompressPath(image ? compress(current).getPath() : current.getPath());
            }
            result.add(media);
        }
        return result;
    }

    /**
     * A copy of the picture cut to the centre at the asked ratio (the whole picture when no ratio
     * was asked for). Where the picture cannot be decoded and re-encoded, the copy is the file's
     * bytes unchanged.
     */
    private File crop(File source) {
        // No crop screen is shown: the picture is cut from its centre at the requested ratio.
        // PictureSelector instead opens uCrop, where the user chooses the area.
        File dir = cacheDir();
        String base = baseName(source) + "_cut_" + System.currentTimeMillis();
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
            if (bitmap != null && bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int cutWidth = width;
                int cutHeight = height;
                if (mRatioX > 0 && mRatioY > 0) {
                    if ((long) width * mRatioY > (long) height * mRatioX) {
                        cutWidth = (int) Math.max(1, (long) height * mRatioX / mRatioY);
                    } else {
                        cutHeight = (int) Math.max(1, (long) width * mRatioY / mRatioX);
                    }
                }
                Bitmap cut = Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, (height - cutHeight) / 2,
                        cutWidth, cutHeight);
                boolean png = "png".equals(extension(source));
                File out = new File(dir, base + (png ? ".png" : ".jpg"));
                if (encode(cut, out, png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, mCropQuality)) {
                    return out;
                }
            }
        } catch (Throwable ignored) {
            // Falls back to a plain copy below.
        }
        File out = new File(dir, base + "." + extension(source));
        return copy(source, out) ? out : source;
    }

    /**
     * A JPEG copy of the picture at a lower quality, or the picture itself when it is no larger
     * than the caller's minimum size, cannot be re-encoded, or would not get smaller.
     */
    private File compress(File source) {
        if (source.length() <= mMinCompressKb * 1024L) {
            return source;
        }
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(source.getPath());
            if (bitmap != null) {
                File out = new File(cacheDir(), baseName(source) + "_compress_" + System.currentTimeMillis() + ".jpg");
                if (encode(bitmap, out, Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY)
                        && out.length() < source.length()) {
                    return out;
                }
                out.delete();
            }
        } catch (Throwable ignored) {
            // The picture is handed back as it was.
        }
        return source;
    }

    /**
     * Writes the bitmap and checks that a real picture file came out.
     */
    private static boolean encode(Bitmap bitmap, File out, Bitmap.CompressFormat format, int quality) {
        boolean written;
        try (OutputStream os = new FileOutputStream(out)) {
            written = bitmap.compress(format, quality, os);
        } catch (IOException e) {
            written = false;
        }
        if (written && looksLikePicture(out)) {
            return true;
        }
        out.delete();
        return false;
    }

    private static boolean looksLikePicture(File file) {
        byte[] head = new byte[4];
        try (InputStream in = new FileInputStream(file)) {
            if (in.read(head) < 4) {
                return false;
            }
        } catch (IOException e) {
            return false;
        }
        boolean jpeg = (head[0] & 0xff) == 0xff && (head[1] & 0xff) == 0xd8;
        boolean png = (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G';
        return jpeg || png;
    }

    private File cacheDir() {
        // The same folder PictureFileUtils.deleteCacheDirFile clears.
        File dir = new File(getCacheDir(), "picture_stand_in");
        dir.mkdirs();
        return dir;
    }

    private static boolean copy(File from, File to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            to.delete();
            return false;
        }
    }

    private static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    private static String baseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    private static String mimeType(File file) {
        String ext = extension(file);
        if (IMAGE_EXT.contains(ext)) {
            return "image/" + ("jpg".equals(ext) ? "jpeg" : ext);
        }
        if (VIDEO_EXT.contains(ext)) {
            return "3gp".equals(ext) ? "video/3gpp" : "mov".equals(ext) ? "video/quicktime" : "video/" + ext;
        }
        if (AUDIO_EXT.contains(ext)) {
            return "mp3".equals(ext) ? "audio/mpeg" : "audio/" + ext;
        }
        return "application/octet-stream";
    }
}
