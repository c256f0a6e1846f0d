/*
 * Binds a SceneItemXmlModel to a scene card made of an image, name and subtitle texts, a status
 * drawable, and two layouts that swap visibility according to an observable expanded flag. Change
 * callbacks and setModel set bits in dirtyFlags. executeBindings takes and clears those bits under
 * the lock and updates only the views whose mask overlaps them. The bits are 1 image, 2 subtitle,
 * 4 model, 8 title, 16 status icon, 32 expanded and 64 full invalidation, and each view mask
 * combines its own bit with 4 and 64.
 */
package com.solmeno.id3.ui.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.solmeno.id3.ui.app.ViewBindingAdapterKt;
import com.solmeno.id3.ui.module.home.xmlmodel.SceneItemXmlModel;
import com.solmeno.id3.ui.view.UIShadowLayout;
import com.solmeno.id3.ui.view.UITextView;
import com.draperhome.app.draper.R;

import unnamed.BindingComponent;
import androidx.databinding.adapters.Converters;
import unnamed.ImageBindingAdapter;
import unnamed.TextBindingAdapter;

public class ItemSceneBindingImpl extends ItemSceneBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;

    public static final SparseIntArray viewsWithIds = null;

    public final LinearLayout contentLayout;

    public final UITextView nameView;
    public final UITextView subtitleView;
    public final ImageView statusIcon;
    public final LinearLayout actionLayout;
    /**
     * The value -1 marks everything pending until the constructor's invalidateAll sets only bit
     * 64.
     */
    public long dirtyFlags = -1L;

    public ItemSceneBindingImpl(final BindingComponent bindingComponent,
            final View root) {
        // Seven views are mapped by position, with no view ids or included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public ItemSceneBindingImpl(final BindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base class receives position 0 as shadowLayout and position 2 as imageView. Six
        // local observable slots are reserved, one for each case in onFieldChange.
        super(bindingComponent, root, 6, (UIShadowLayout) bindings[0],
                (ImageView) bindings[2]);
        shadowLayout.setTag(null);
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        nameView = (UITextView) bindings[3];
        nameView.setTag(null);
        subtitleView = (UITextView) bindings[4];
        subtitleView.setTag(null);
        statusIcon = (ImageView) bindings[5];
        statusIcon.setTag(null);
        actionLayout = (LinearLayout) bindings[6];
        actionLayout.setTag(null);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 appears in every mask in executeBindings, so this refreshes all views on the
            // next pass.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one handled; any other id returns false without changing
        // anything.
        if (2 == variableId) {
            setModel((SceneItemXmlModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(final SceneItemXmlModel Model) {
        // Slot 2 holds the model itself so its property changes reach onChangeModel; a new model
        // replaces the previous registration.
        updateRegistration(2, Model);
        this.model = Model;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 image, 1 subtitle, 2 model, 3 title,
        // 4 status icon and 5 expanded. A handler records its bit only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                return onChangeImage((ObservableField<Object>) object, fieldId);
            case 1:
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModel((SceneItemXmlModel) object, fieldId);
            case 3:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeImage(final ObservableField<Object> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the subtitle field registered in executeBindings, so the bit 2 set here drives
     * subtitleView.
     */
    public final boolean onChangeName(final ObservableField<String> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeModel(final SceneItemXmlModel object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(final ObservableField<String> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIcon(final ObservableField<Drawable> object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeExpanded(final ObservableBoolean object, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Swapping the flags out under the lock lets changes made during this pass set new
            // bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int Flag0 = 0;
        java.lang.String Model1 = null;
        android.graphics.drawable.Drawable model2 = null;
        android.view.View.OnLongClickListener Model3 = null;
        Object image = null;
        android.view.View.OnClickListener Model4 = null;
        SceneItemXmlModel model = this.model;
        java.lang.String title = null;
        ObservableField<Drawable> item = null;
        int Flag1 = 0;
        boolean expanded = false;
        ObservableBoolean flag = null;
        ObservableField<String> item1 = null;
        ObservableField<String> subtitleItem = null;
        ObservableField<Object> imageItem = null;
        if ((dirtyFlags & 127) != 0) {


            // Mask 69 is image(1), model(4) and full(64). Re-registering slot 0 follows the
            // current model's image field, or drops the listener when the model is null.
            if ((dirtyFlags & 69) != 0) {

                    if (model != null) {
                        imageItem = model.getImage();
                    }
                    updateRegistration(0, imageItem);

                if (imageItem != null) {
                    image = imageItem.get();
                }
            }
            if ((dirtyFlags & 70) != 0) {

                    if (model != null) {
                        subtitleItem = model.getSubtitle();
                    }
                    updateRegistration(1, subtitleItem);

                if (subtitleItem != null) {
                    Model1 = subtitleItem.get();
                }
            }
            // Listeners are read only when the model or full bit is set (mask 68), because they
            // are plain values with no observable slot of their own.
            if ((dirtyFlags & 68) != 0) {

                    if (model != null) {
                        Model3 = model.getLongClickListener();
                        Model4 = model.getClickListener();
                    }
            }
            if ((dirtyFlags & 76) != 0) {

                    if (model != null) {
                        item1 = model.getTitle();
                    }
                    updateRegistration(3, item1);

                if (item1 != null) {
                    title = item1.get();
                }
            }
            if ((dirtyFlags & 84) != 0) {

                    if (model != null) {
                        item = model.getStatusIcon();
                    }
                    updateRegistration(4, item);

                if (item != null) {
                    model2 = item.get();
                }
            }
            // Mask 100 is expanded(32), model(4) and full(64). Example: expanded true gives
            // contentLayout GONE and actionLayout VISIBLE, while false, a null flag or a null
            // model gives the reverse, so exactly one of the two layouts shows.
            if ((dirtyFlags & 100) != 0) {

                    if (model != null) {
                        flag = model.getExpanded();
                    }
                    updateRegistration(5, flag);

                if (flag != null) {
                    expanded = flag.get();
                }
                if ((dirtyFlags & 100) != 0) {
                    if (expanded) {
                        dirtyFlags |= 256;
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 128;
                        dirtyFlags |= 512;
                    }
                }

                    Flag1 = expanded ? View.GONE : View.VISIBLE;
                    Flag0 = expanded ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 68) != 0) {
            // The same click listener serves both layouts, so a tap acts alike in either state.
            // The long-click listener is set only on contentLayout, and a null model clears all
            // three.
            this.contentLayout.setOnClickListener(Model4);
            this.contentLayout.setOnLongClickListener(Model3);
            this.actionLayout.setOnClickListener(Model4);

        }
        if ((dirtyFlags & 100) != 0) {
            this.contentLayout.setVisibility(Flag1);
            this.actionLayout.setVisibility(Flag0);

        }
        // The title goes to nameView and the subtitle to subtitleView; a null field or null model
        // passes null text to the adapter.
        if ((dirtyFlags & 76) != 0) {
            TextBindingAdapter.setText(this.nameView, title);

        }
        if ((dirtyFlags & 70) != 0) {
            TextBindingAdapter.setText(this.subtitleView, Model1);

        }
        if ((dirtyFlags & 84) != 0) {
            ImageBindingAdapter.setImageDrawable(this.statusIcon, model2);

        }
        if ((dirtyFlags & 69) != 0) {
            // The second adapter argument is a drawable built from the backgroundColor color
            // resource, resolved through the image view. The last four arguments are null.
            ViewBindingAdapterKt.imageUri(this.imageView, image, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.imageView, R.color.backgroundColor)), null, null, null, null);

        }
    }
}
