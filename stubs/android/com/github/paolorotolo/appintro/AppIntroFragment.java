/* Stand-in for AppIntro (com.github.AppIntro:AppIntro), which is not served here in an AndroidX version: one slide: its picture, title and description on its background colour. */
package com.github.paolorotolo.appintro;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {

    private static final String ARG_BG_COLOR = "bg_color";
    private static final String ARG_TITLE = "title";
    private static final String ARG_DESCRIPTION = "description";
    private static final String ARG_DRAWABLE = "drawable";

    public static AppIntroFragment newInstance(SliderPage page) {
        Bundle args = new Bundle();
        args.putInt(ARG_BG_COLOR, page.getBgColor());
        args.putCharSequence(ARG_TITLE, page.getTitle());
        args.putCharSequence(ARG_DESCRIPTION, page.getDescription());
        args.putInt(ARG_DRAWABLE, page.getImageDrawable());
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(args.getInt(ARG_BG_COLOR));
        TextView title = new TextView(requireContext());
        title.setText(args.getCharSequence(ARG_TITLE));
        // Always white here; AppIntro takes the title and description colours from the SliderPage
        // when set.
        title.setTextColor(Color.WHITE);
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        root.addView(title);
        if (args.getInt(ARG_DRAWABLE) != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(args.getInt(ARG_DRAWABLE));
            image.setPadding(0, pad, 0, pad);
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1f));
        }
        TextView description = new TextView(requireContext());
        description.setText(args.getCharSequence(ARG_DESCRIPTION));
        description.setTextColor(Color.WHITE);
        description.setTextSize(16);
        description.setGravity(Gravity.CENTER);
        root.addView(description);
        return root;
    }
}
