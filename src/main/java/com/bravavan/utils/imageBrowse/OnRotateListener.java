package com.bravavan.utils.imageBrowse;

/**
 * Reports a rotation angle together with its X and Y offsets.
 */
interface OnRotateListener {        
    /**         
     * @param degrees          
     *          选择的角度          
     * @param mTransX         
     *           X轴移动的距离         
     * @param mTransY         
     *           Y轴移动的距离          
     */       
    public void onRotate(float degrees, float mTransX, float mTransY);        
}
