/*
 * Adds a single public string field, VersionFlag, and its accessors to whatever InnerBaseBean
 * provides.
 */
package my.gov.norlenix.spaymerchant.bean;

public class UpDataBean extends InnerBaseBean{
    public String VersionFlag;

    public String getVersionFlag() {
        return VersionFlag;
    }

    public void setVersionFlag(String versionFlag) {
        VersionFlag = versionFlag;
    }
}
