/*
 * Looks up the subviews of one native ad row in a RecyclerView once, using ids taken from the
 * binder, and keeps them in package-visible fields for other classes in this package to fill.
 */
package net.nend.android.internal.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.nend.android.NendAdNativeViewBinder;
import net.nend.android.internal.utilities.ErrorMessage;
import net.nend.android.internal.utilities.NendLog;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Shadows the ViewHolder's own itemView field and stays null when no binder is given.
     */
    View itemView;
    ImageView adImage;
    ImageView logoImage;
    TextView titleText;
    TextView contentText;
    TextView promotionNameText;
    TextView promotionUrlText;
    TextView prText;
    TextView actionText;
    String prLabel;

    public NativeAdViewHolder(View itemView, NendAdNativeViewBinder viewBinder) {
        super(itemView);
        // With no binder, every field below stays null.
        if (viewBinder == null) { return; }

        this.itemView = itemView;
        // A lookup gives null when its id is not in the layout; only a view of the wrong type
        // throws here.
        try {
            adImage = (ImageView) itemView.findViewById(viewBinder.getAdImageId());
            logoImage = (ImageView) itemView.findViewById(viewBinder.getLogoImageId());
            titleText = (TextView) itemView.findViewById(viewBinder.getTitleId());
            contentText = (TextView) itemView.findViewById(viewBinder.getContentId());
            promotionNameText = (TextView) itemView.findViewById(
                    viewBinder.getPromotionNameId());
            promotionUrlText = (TextView) itemView.findViewById(viewBinder.getPromotionUrId());
            prText = (TextView) itemView.findViewById(viewBinder.getPrId());
            actionText = (TextView) itemView.findViewById(viewBinder.getActionId());
            // Read last, so it stays null whenever a cast above fails.
            prLabel = viewBinder.getPrText();
        } catch (ClassCastException e) {
            // A binder id points to a view of the wrong type
            NendLog.e(ErrorMessage.ERR_VALIDATION_BINDER_SETTING, e.getMessage());
            // Clears every view, so no half-bound holder is left and callers see all views as
            // absent.
            adImage = null;
            logoImage = null;
            titleText = null;
            contentText = null;
            promotionNameText = null;
            promotionUrlText = null;
            prText = null;
            actionText = null;
        }
    }
}
