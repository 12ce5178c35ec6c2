/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.bravavan._ui.home.b2c.adapter;

class PrtCommentImgAdapter$1 {
}
