package framework.business.videoshow.ui.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lansator.module_video_show.databinding.DialogVideoShowHelpLayoutBinding;

/**
 * The video-show help: how a video show and the video card work; its button closes it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogVideoShowHelpLayoutBinding binding = DialogVideoShowHelpLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bt.setOnClickListener(v -> dismiss());
    }
}
