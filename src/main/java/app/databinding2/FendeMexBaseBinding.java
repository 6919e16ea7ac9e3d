/*
 * Holds the views of a layout that has a toolbar, a scan image, a barcode scanner overlay, a
 * header text view and three instruction blocks. Each view, and each nested binding of an included
 * layout, is a public final field that the constructor fixes once. A subclass finds these objects
 * in the inflated tree and hands them to the constructor. It also implements setStrHeaderText to
 * record the header text and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FendeMexBaseBinding extends ViewDataBinding {
    @NonNull
    public final ViewToolbarBase toolbarBinding;
    /**
     * Last header text passed to setStrHeaderText; the subclass reads it when it next executes its
     * bindings.
     */
    protected String mStrHeaderText;
    protected String mStrFooterText;
    @NonNull
    public final AppCompatImageView scanImage;
    @NonNull
    public final CameraOverlayBaseBinding barcodeScannerBinding;
    @NonNull
    public final LinearLayout topPanel;
    @NonNull
    public final LinearLayout bottomPanel;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MafTextView headerView;
    @NonNull
    public final InstructionCounterBaseBinding instructionTop;
    @NonNull
    public final InstructionCounterBaseBinding instructionMiddle;
    @NonNull
    public final InstructionCounterBaseBinding instructionBottom;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed local
     * fields from it; every other argument is only stored.
     */
    protected FendeMexBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewToolbarBase toolbarBinding, AppCompatImageView scanImage
            , CameraOverlayBaseBinding barcodeScannerBinding, LinearLayout topPanel
            , LinearLayout bottomPanel, Toolbar toolbar, MafTextView headerView
            , InstructionCounterBaseBinding instructionTop
            , InstructionCounterBaseBinding instructionMiddle
            , InstructionCounterBaseBinding instructionBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarBinding = toolbarBinding;
        this.scanImage = scanImage;
        this.barcodeScannerBinding = barcodeScannerBinding;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.toolbar = toolbar;
        this.headerView = headerView;
        this.instructionTop = instructionTop;
        this.instructionMiddle = instructionMiddle;
        this.instructionBottom = instructionBottom;
    }
    public abstract void setStrHeaderText(@Nullable String StrHeaderText);
}
