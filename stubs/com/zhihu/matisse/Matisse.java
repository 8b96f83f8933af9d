// Stand-in for Matisse (com.zhihu.android:matisse), which no served repository holds. Written
// from the app's callers: it picks images from the gallery through Android's own picker
// (ACTION_GET_CONTENT) and reads the chosen Uris back from the result.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {
    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(fragment.getActivity(), fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** The Uris the picker returned, in order; empty when there are none. */
    public static List<Uri> obtainResult(Intent data) {
        // Matisse reads the selection from an extra of its own result intent; this stub reads the
        // ClipData items instead, and falls back to the single data Uri when there are none.
        List<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    uris.add(uri);
                }
            }
        }
        if (uris.isEmpty() && data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        private boolean singleMediaType;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator showSingleMediaType(boolean singleMediaType) {
            this.singleMediaType = singleMediaType;
            return this;
        }

        /**
         * These setters only return this here; in Matisse they set options for its own picker.
         */
        public SelectionCreator countable(boolean countable) {
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            return this;
        }

        public SelectionCreator theme(int themeId) {
            return this;
        }

        public SelectionCreator imageEngine(ImageEngine engine) {
            return this;
        }

        /** Opens the system picker; the answer comes to onActivityResult with requestCode. */
        public void forResult(int requestCode) {
            // Matisse starts its own gallery activity; this stub opens the system content picker,
            // so those options have no effect.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            String[] types = new String[mimeTypes.size()];
            int i = 0;
            for (MimeType type : mimeTypes) {
                types[i++] = type.getMimeTypeName();
            }
            intent.setType(singleMediaType || types.length != 1 ? "image/*" : types[0]);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(intent, requestCode);
            } else if (matisse.activity != null) {
                matisse.activity.startActivityForResult(intent, requestCode);
            }
        }
    }
}
