/*
 * Inflates the provider info sheet and looks up its title, an info group with its text, four info
 * buttons, four info texts and three action buttons. Unlike the activity bindings, inflate takes
 * the parent and the attach flag and passes both straight to LayoutInflater, so a caller can
 * inflate into the sheet's container.
 */
package de.lemke.oneurl.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.lemke.oneurl.R;

/** View binding of layout/view_provider_info_bottomsheet (the provider info sheet). */
public final class ViewProviderInfoBottomsheetBinding {
    public final LinearLayout root;
    public final TextView providerBottomSheetTitle;
    public final LinearLayout providerBottomSheetInfoGroup;
    public final TextView providerBottomSheetInfoGroupText;
    /**
     * The info buttons and info texts run from 1 to 4, while the action buttons below stop at 3.
     */
    public final Button providerBottomSheetInfo1, providerBottomSheetInfo2, providerBottomSheetInfo3, providerBottomSheetInfo4;
    public final TextView providerBottomSheetInfoText1, providerBottomSheetInfoText2, providerBottomSheetInfoText3,
            providerBottomSheetInfoText4;
    public final Button providerBottomSheetInfoButton1, providerBottomSheetInfoButton2, providerBottomSheetInfoButton3;

    /**
     * findViewById searches below root, so an id missing from the layout leaves its field null.
     */
    private ViewProviderInfoBottomsheetBinding(LinearLayout root) {
        this.root = root;
        providerBottomSheetTitle = root.findViewById(R.id.providerBottomSheetTitle);
        providerBottomSheetInfoGroup = root.findViewById(R.id.providerBottomSheetInfoGroup);
        providerBottomSheetInfoGroupText = root.findViewById(R.id.providerBottomSheetInfoGroupText);
        providerBottomSheetInfo1 = root.findViewById(R.id.providerBottomSheetInfo1);
        providerBottomSheetInfo2 = root.findViewById(R.id.providerBottomSheetInfo2);
        providerBottomSheetInfo3 = root.findViewById(R.id.providerBottomSheetInfo3);
        providerBottomSheetInfo4 = root.findViewById(R.id.providerBottomSheetInfo4);
        providerBottomSheetInfoText1 = root.findViewById(R.id.providerBottomSheetInfoText1);
        providerBottomSheetInfoText2 = root.findViewById(R.id.providerBottomSheetInfoText2);
        providerBottomSheetInfoText3 = root.findViewById(R.id.providerBottomSheetInfoText3);
        providerBottomSheetInfoText4 = root.findViewById(R.id.providerBottomSheetInfoText4);
        providerBottomSheetInfoButton1 = root.findViewById(R.id.providerBottomSheetInfoButton1);
        providerBottomSheetInfoButton2 = root.findViewById(R.id.providerBottomSheetInfoButton2);
        providerBottomSheetInfoButton3 = root.findViewById(R.id.providerBottomSheetInfoButton3);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With attachToParent true, LayoutInflater.inflate returns the parent instead of the inflated
     * view, so the cast to LinearLayout holds only if the parent is itself a LinearLayout, and
     * every field would then be looked up from the parent.
     */
    public static ViewProviderInfoBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ViewProviderInfoBottomsheetBinding(
                (LinearLayout) inflater.inflate(R.layout.view_provider_info_bottomsheet, parent, attachToParent));
    }
}
