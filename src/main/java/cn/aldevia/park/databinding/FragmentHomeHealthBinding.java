/*
 * Links the fragment_home_health layout to typed view references: inflate builds the view tree
 * from the layout resource, and bind walks that tree once, looking up each required child by ID
 * and stopping at the first one that is absent. A successful bind returns a holder whose final
 * public fields point straight at the found views, so callers can read and update the card without
 * further lookups. The holder never re-checks or refreshes its views, so it stays valid only for
 * the root it was bound to.
 */
package cn.aldevia.park.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import cn.aldevia.park.R;

/**
 * The constructor is private, so instances come only from bind, and every field of a returned
 * object is therefore non-null.
 */
public final class FragmentHomeHealthBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView cvHealth;

    public final ImageView ivSkinHumidity;

    public final ImageView ivWeight;

    public final TextView tvBodyFat;

    public final TextView tvHealthOwner;

    public final TextView tvSkinHumidity;

    public final TextView tvSkinHumidityTime;

    public final TextView tvWeight;

    public final TextView tvWeightTime;

    public final View viewHealthDivider;

    /**
     * Stores each reference as given; bind has already checked each looked-up child for null
     * before calling this.
     */
    private FragmentHomeHealthBinding(CardView rootView, CardView cvHealth, ImageView ivSkinHumidity,
            ImageView ivWeight, TextView tvBodyFat, TextView tvHealthOwner, TextView tvSkinHumidity,
            TextView tvSkinHumidityTime, TextView tvWeight, TextView tvWeightTime, View viewHealthDivider) {
        this.rootView = rootView;
        this.cvHealth = cvHealth;
        this.ivSkinHumidity = ivSkinHumidity;
        this.ivWeight = ivWeight;
        this.tvBodyFat = tvBodyFat;
        this.tvHealthOwner = tvHealthOwner;
        this.tvSkinHumidity = tvSkinHumidity;
        this.tvSkinHumidityTime = tvSkinHumidityTime;
        this.tvWeight = tvWeight;
        this.tvWeightTime = tvWeightTime;
        this.viewHealthDivider = viewHealthDivider;
    }

    /**
     * Returns the same CardView that bind received, which is also the object held in cvHealth.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the result is left detached for the caller to
     * place.
     */
    public static FragmentHomeHealthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When root is true, parent must be non-null because it receives addView; when root is false,
     * parent may be null.
     */
    public static FragmentHomeHealthBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean root) {
        // Attachment is passed as false here and done by the explicit addView below, so at this
        // point parent only supplies layout parameters.
        View view = inflater.inflate(R.layout.fragment_home_health, parent, false);
        if (root) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The root must be a CardView or the casts throw ClassCastException; findViewById searches the
     * root and all of its descendants.
     */
    public static FragmentHomeHealthBinding bind(View rootView) {
        // The first view that is not found leaves the block with its ID for the error message.
        int id;
        missingId: {
            // The root itself is used as cvHealth, so no lookup is made for it and no missing-ID
            // check applies.
            CardView cvHealth = (CardView) rootView;
            id = R.id.iv_skin_humidity;
            ImageView ivSkinHumidity = rootView.findViewById(id);
            if (ivSkinHumidity == null) {
                break missingId;
            }
            id = R.id.iv_weight;
            ImageView ivWeight = rootView.findViewById(id);
            if (ivWeight == null) {
                break missingId;
            }
            id = R.id.tv_body_fat;
            TextView tvBodyFat = rootView.findViewById(id);
            if (tvBodyFat == null) {
                break missingId;
            }
            id = R.id.tv_health_owner;
            TextView tvHealthOwner = rootView.findViewById(id);
            if (tvHealthOwner == null) {
                break missingId;
            }
            id = R.id.tv_skin_humidity;
            TextView tvSkinHumidity = rootView.findViewById(id);
            if (tvSkinHumidity == null) {
                break missingId;
            }
            id = R.id.tv_skin_humidity_time;
            TextView tvSkinHumidityTime = rootView.findViewById(id);
            if (tvSkinHumidityTime == null) {
                break missingId;
            }
            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }
            id = R.id.tv_weight_time;
            TextView tvWeightTime = rootView.findViewById(id);
            if (tvWeightTime == null) {
                break missingId;
            }
            id = R.id.view_health_divider;
            View viewHealthDivider = rootView.findViewById(id);
            if (viewHealthDivider == null) {
                break missingId;
            }
            // Reached only when all nine lookups succeeded.
            return new FragmentHomeHealthBinding((CardView) rootView, cvHealth, ivSkinHumidity,
                    ivWeight, tvBodyFat, tvHealthOwner, tvSkinHumidity, tvSkinHumidityTime,
                    tvWeight, tvWeightTime, viewHealthDivider);
        }
        // id still holds the ID that failed. For example, if iv_weight is absent, the break comes
        // right after id was set to R.id.iv_weight, and the message ends with that ID's full name
        // in the package:id/iv_weight form. The String can share the label's name because Java
        // keeps labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
