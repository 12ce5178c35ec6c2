// Stand-in for the WeChat open SDK (old package com.tencent.mm.sdk), which no registry serves: the command types.
package com.tencent.mm.sdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_PAY_BY_WX = 5;
}
