/*
 * Callback for server connection state changes and IM login results such as the user jid, the
 * password and the work group list.
 */
package com.bravavan.services;

import java.util.List;

public interface IConnectionStatusCallback {
    /**
     * 服务器链接状态改变通知
     * @param connectedState
     */
    public void connectionStatusChanged(int connectedState, String reason);

    //im登录返回用户jid名
    public void im_with_jid(String jid_user);

    //im登录成功返回jid密码
    public void im_login_success(String jid_password, String userid_qb);

    //im登录返回工作组列表
    public void im_work_group_jid_list(List<String> list);

}
