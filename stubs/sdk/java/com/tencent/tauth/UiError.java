// Stand-in for the QQ connect SDK (com.tencent.tauth): a failed QQ call.
package com.tencent.tauth;

/**
 * This is empty here, whereas the QQ SDK's UiError carries errorCode, errorMessage and
 * errorDetail.
 */
public class UiError {
}
