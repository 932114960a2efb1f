/*
 * Turns a list of chat pictures into full-screen pages: getItem picks one path per picture and
 * wraps it in a PictureFragment. That fragment keeps the path in its arguments and loads it with
 * Glide into a PhotoView when its view is created. The pages are state-saving fragments that the
 * pager may destroy and rebuild, and the arguments carry the path across that.
 */
package com.hr.deanoffice.ui.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bumptech.glide.Glide;
import com.hr.deanoffice.bean.ImageBean;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

/** The chat pictures shown full screen, one zoomable page each (the local copy, else the address). */
public class ImageFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<ImageBean> images;

    public ImageFragmentPagerAdapter(FragmentManager fm, List<ImageBean> images) {
        // Only the page on screen is resumed; its neighbours stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.images = images;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        ImageBean image = images.get(position);
        // Order of choice: local path, then compressed path, then the URL, each skipped when null
        // or empty; the URL is used as it is, even if empty.
        String path = !TextUtils.isEmpty(image.getLocalPath()) ? image.getLocalPath()
                : !TextUtils.isEmpty(image.getCompressPath()) ? image.getCompressPath() : image.getUrlPath();
        return PictureFragment.newInstance(path);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    /** One picture, zoomable. */
    public static class PictureFragment extends Fragment {

        static PictureFragment newInstance(String path) {
            PictureFragment f = new PictureFragment();
            Bundle args = new Bundle();
            // The path goes through the arguments rather than a field, so it survives the system
            // recreating the fragment.
            args.putString("path", path);
            f.setArguments(args);
            return f;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            PhotoView view = new PhotoView(inflater.getContext());
            String path = getArguments() == null ? null : getArguments().getString("path");
            // With no path the page stays an empty PhotoView.
            if (!TextUtils.isEmpty(path)) {
                Glide.with(this).load(path).into(view);
            }
            return view;
        }
    }
}
