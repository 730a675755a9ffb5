/*
 * Builds a one-button dialog from the dialog_house_identify layout. The constructor inflates the
 * layout, fills the title, content and button text from string resources, and wraps the view in a
 * custom-style CocoaDialog that wraps its content in both dimensions. The caller then calls show.
 * A button tap runs the caller's listener and then dismisses the dialog.
 */
package cn.aldevia.park.common.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.StringRes;

import cn.aldevia.park.R;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogStyle;

public class CustomSingleBtnDialog {

    /**
     * Built once in init and used by both show and the button handler. The click handler reads it
     * only on a tap, which comes after init has assigned it.
     */
    private CocoaDialog dialog;
    private Context mContext;

    public CustomSingleBtnDialog(Context context, @StringRes int title, @StringRes int content, @StringRes int btnText,
                                 View.OnClickListener onClickListener) {
        mContext = context;
        init(title, content, btnText, onClickListener);
    }

    private void init(int title, int content, int btnText, View.OnClickListener onClickListener) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_house_identify, null);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        Button btn_go = contentView.findViewById(R.id.btn_go);
        tv_title.setText(title);
        tv_content.setText(content);
        btn_go.setText(btnText);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                // Runs after the caller's listener, so the listener still sees the dialog open. If
                // the listener throws, this line is skipped and the dialog stays shown.
                dialog.dismiss();
            }
        });
        dialog = new CocoaDialog.Builder(mContext, CocoaDialogStyle.custom)
                .setCustomWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCustomContentView(contentView)
                .build();
    }

    public void show() {
        dialog.show();
    }
}
