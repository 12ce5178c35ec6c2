/*
 * Caches the NetworkImageView of one gallery cell so a recycled cell is rebound without another
 * lookup.
 */
package com.bravavan._ui.home.b2c.adapter;

import com.android.volley.toolbox.NetworkImageView;

class PrtCommentImgAdapter$ViewHolder {
    public NetworkImageView image;
    final PrtCommentImgAdapter adapter;

    PrtCommentImgAdapter$ViewHolder(PrtCommentImgAdapter adapter) {
        this.adapter = adapter;
    }
}
