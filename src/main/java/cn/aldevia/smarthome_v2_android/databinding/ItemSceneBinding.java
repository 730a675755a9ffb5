/*
 * Wraps the views of the item_scene layout so callers reach them through typed final fields
 * instead of repeated lookups. Control enters through one of the inflate overloads or through
 * bind. inflate builds the view tree from R.layout.item_scene and hands its root to bind. bind
 * resolves ten child views by ID and passes them, with the root, to the private constructor. If
 * any required child is absent, bind throws before the constructor runs, so no instance is ever
 * created with a null field. The root must be a ConstraintLayout, because bind casts it without a
 * check.
 */
package cn.aldevia.smarthome_v2_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.smarthome_v2_android.R;

public final class ItemSceneBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, which returns the same ConstraintLayout that bind
     * received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held like the other views even though a Barrier only positions siblings in the
     * ConstraintLayout and draws nothing; bind still treats its absence as an error.
     */
    @NonNull
    public final Barrier barrierSceneEnd;

    @NonNull
    public final Button btnSceneExecute;

    @NonNull
    public final Button btnSceneExecuteAssistance;

    @NonNull
    public final ImageView ivSceneBg;

    @NonNull
    public final ImageView ivSceneIcon;

    @NonNull
    public final ImageView ivSceneMore;

    @NonNull
    public final Switch switchScene;

    @NonNull
    public final TextView tvSceneCheckState;

    @NonNull
    public final TextView tvSceneDesc;

    @NonNull
    public final TextView tvSceneName;

    /**
     * Private so that instances come only from bind, which has checked every argument for null
     * before calling it.
     */
    private ItemSceneBinding(@NonNull ConstraintLayout rootView,
                             @NonNull Barrier barrierSceneEnd,
                             @NonNull Button btnSceneExecute,
                             @NonNull Button btnSceneExecuteAssistance,
                             @NonNull ImageView ivSceneBg,
                             @NonNull ImageView ivSceneIcon,
                             @NonNull ImageView ivSceneMore,
                             @NonNull Switch switchScene,
                             @NonNull TextView tvSceneCheckState,
                             @NonNull TextView tvSceneDesc,
                             @NonNull TextView tvSceneName) {
        this.rootView = rootView;
        this.barrierSceneEnd = barrierSceneEnd;
        this.btnSceneExecute = btnSceneExecute;
        this.btnSceneExecuteAssistance = btnSceneExecuteAssistance;
        this.ivSceneBg = ivSceneBg;
        this.ivSceneIcon = ivSceneIcon;
        this.ivSceneMore = ivSceneMore;
        this.switchScene = switchScene;
        this.tvSceneCheckState = tvSceneCheckState;
        this.tvSceneDesc = tvSceneDesc;
        this.tvSceneName = tvSceneName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container and the view is not attached anywhere.
     */
    @NonNull
    public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot fixed at false and attaches by hand afterwards. Passing parent
     * still lets LayoutInflater build layout params for it, and the separate addView keeps the
     * returned root as the inflated view rather than parent. When attachToParent is true, parent
     * must be non-null, because addView is called on it directly.
     */
    @NonNull
    public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSceneBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it names the view that was not
        // found.
        int id;
        // Each lookup below sets id before searching, so breaking out of this labeled block leaves
        // id pointing at the failing view and skips the constructor call.
        missingId: {
            id = R.id.barrier_scene_end;
            // findViewById matches the root itself or any descendant; a found view of another
            // class makes this cast throw ClassCastException instead of reaching the null check.
            Barrier barrierSceneEnd = (Barrier) rootView.findViewById(id);
            if (barrierSceneEnd == null) {
                break missingId;
            }

            id = R.id.btn_scene_execute;
            Button btnSceneExecute = (Button) rootView.findViewById(id);
            if (btnSceneExecute == null) {
                break missingId;
            }

            id = R.id.btn_scene_execute_assistance;
            Button btnSceneExecuteAssistance = (Button) rootView.findViewById(id);
            if (btnSceneExecuteAssistance == null) {
                break missingId;
            }

            id = R.id.iv_scene_bg;
            ImageView ivSceneBg = (ImageView) rootView.findViewById(id);
            if (ivSceneBg == null) {
                break missingId;
            }

            id = R.id.iv_scene_icon;
            ImageView ivSceneIcon = (ImageView) rootView.findViewById(id);
            if (ivSceneIcon == null) {
                break missingId;
            }

            id = R.id.iv_scene_more;
            ImageView ivSceneMore = (ImageView) rootView.findViewById(id);
            if (ivSceneMore == null) {
                break missingId;
            }

            id = R.id.switch_scene;
            Switch switchScene = (Switch) rootView.findViewById(id);
            if (switchScene == null) {
                break missingId;
            }

            id = R.id.tv_scene_check_state;
            TextView tvSceneCheckState = (TextView) rootView.findViewById(id);
            if (tvSceneCheckState == null) {
                break missingId;
            }

            id = R.id.tv_scene_desc;
            TextView tvSceneDesc = (TextView) rootView.findViewById(id);
            if (tvSceneDesc == null) {
                break missingId;
            }

            id = R.id.tv_scene_name;
            TextView tvSceneName = (TextView) rootView.findViewById(id);
            if (tvSceneName == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of any other type fails with
            // ClassCastException even when all ten children were found.
            return new ItemSceneBinding((ConstraintLayout) rootView, barrierSceneEnd, btnSceneExecute,
                    btnSceneExecuteAssistance, ivSceneBg, ivSceneIcon, ivSceneMore, switchScene, tvSceneCheckState,
                    tvSceneDesc, tvSceneName);
        }
        // getResourceName turns the int ID into its package:type/entry name. For example, a
        // missing switch_scene yields a message ending in id/switch_scene instead of a bare
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
