/*
 * Wraps one inflated row so that adapters can fill it by view id. The private constructor inflates
 * the layout and stores the holder in the row's tag, and get finds the holder again through that
 * tag when the list hands back a recycled row. Child views are looked up once per id and cached.
 * Each setter casts the found view to the type it needs and returns the holder, so calls can be
 * chained.
 */
package com.bravavan._ui.home.b2b.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.bravavan.app.MMBApplication;

/**
 * One row of a {@link CommonAdapter}: the row view, its looked-up child views and its position.
 * Image-by-URL rows use Volley's NetworkImageView with the app's ImageLoader.
 */
public class ViewHolder {

    /**
     * Caches child views by id, so findViewById runs only on the first request for each id in a
     * row.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.mPosition = position;
        // Inflating with attachToRoot false takes layout params from the parent without adding the
        // row to it, which the list view does itself.
        this.mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get depends on this tag. A convertView passed to get must be a row created here, or the
        // cast there fails.
        mConvertView.setTag(this);
    }

    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A reused holder only needs its position updated. The cached child views still belong to
        // the same row view.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }

    /**
     * The cast is not checked here. A caller that asks for the wrong type gets a
     * ClassCastException at its own assignment.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        // An id that is not in the layout gives a null view, and this call then throws.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setSpannedText(int viewId, Spanned text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setStyledText(int viewId, Spanned text) {
        // setStyledText, setViewVisibility, setBackgroundRes, setBackground, setImageByUrl and
        // setDefaultImage only forward to the method they wrap.
        return setSpannedText(viewId, text);
    }

    public ViewHolder setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        view.setTextColor(color);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        return setVisibility(viewId, visibility);
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        getView(viewId).setSelected(selected);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        CompoundButton view = getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setBackgroundResource(int viewId, int resId) {
        getView(viewId).setBackgroundResource(resId);
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int resId) {
        return setBackgroundResource(viewId, resId);
    }

    public ViewHolder setBackground(int viewId, int resId) {
        return setBackgroundResource(viewId, resId);
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    /** a local image file */
    public ViewHolder setImageByPath(int viewId, String path) {
        // BitmapFactory.decodeFile returns null when the file cannot be read or decoded, and the
        // image is then cleared.
        return setImageBitmap(viewId, BitmapFactory.decodeFile(path));
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        NetworkImageView view = getView(viewId);
        // The view must be a NetworkImageView. It loads through the application-wide ImageLoader,
        // so rows share one image cache and request queue.
        view.setImageUrl(url, MMBApplication.getInstance().getImageLoader());
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, String url) {
        return setImageUrl(viewId, url);
    }

    /** the image shown while loading (isDefault) or when loading failed */
    public ViewHolder setPlaceholderImage(int viewId, int resId, boolean isDefault) {
        // NetworkImageView only stores these ids and reads them when a load starts, so call this
        // before setImageUrl for the same row.
        NetworkImageView view = getView(viewId);
        if (isDefault) {
            view.setDefaultImageResId(resId);
        } else {
            view.setErrorImageResId(resId);
        }
        return this;
    }

    public ViewHolder setDefaultImage(int viewId, int resId, boolean isDefault) {
        return setPlaceholderImage(viewId, resId, isDefault);
    }

    public ViewHolder setAdapter(int viewId, ListAdapter adapter) {
        // Accepts any list-type view, such as a ListView or GridView. setGridAdapter is the same
        // call, limited to GridView.
        AbsListView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setGridAdapter(int viewId, ListAdapter adapter) {
        GridView view = getView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public ViewHolder setOnItemClickListener(int viewId, AdapterView.OnItemClickListener listener) {
        AdapterView<?> view = getView(viewId);
        view.setOnItemClickListener(listener);
        return this;
    }
}
