/*
 * A centered XPopup dialog that shows the dialog_shooting_requirements layout and closes when the
 * bt_dismiss image is tapped.
 */
package com.evsavel.MetaCloud.faceRecognition;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.evsavel.MetaCloud.R;
import com.lxj.xpopup.core.CenterPopupView;

public class ShootingRequirementsDialog extends CenterPopupView {
    public ShootingRequirementsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Looks up bt_dismiss in the layout from getImplLayoutId. If that id is absent, this is
        // null and the next call throws.
        ImageView button=findViewById(R.id.bt_dismiss);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
    }

    @Override
    protected int getImplLayoutId() {
        // CenterPopupView inflates this layout as the dialog's content.
        return R.layout.dialog_shooting_requirements;
    }




}
