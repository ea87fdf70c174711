/*
 * Response model for a configuration call: a BaseBean whose data holds host, port, prefix and
 * password strings, all named for redis or wokerman.
 */
package com.draroza.app_manage.net.entity;

import com.draroza.lib_apublic.base.BaseBean;

public class ConfigBean extends BaseBean {

    public DataBean data;

    public static class DataBean {

        public String redis_port;
        public String wokerman_host; /*长链接域名*/
        public String redis_host;
        public String redis_perfix;
        public String redis_password;
        public String wokerman_port;/*长链接端口*/

        @Override
        public String toString() {
            // Leaves out redis_perfix and redis_password, so neither value appears in the returned
            // string.
            return "DataBean{" +
                    "redis_port='" + redis_port + '\'' +
                    ", wokerman_host(长链接域名)='" + wokerman_host + '\'' +
                    ", redis_host='" + redis_host + '\'' +
                    ", wokerman_port(长链接端口)='" + wokerman_port + '\'' +
                    '}';
        }
    }
}
