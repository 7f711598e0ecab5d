package my.gov.norlenix.spaymerchant.bean;

/**
 * Login answer. token and FAPSessionId identify the session in later requests; initPwd tells
 * whether the password is still the initial one. All values are kept as received text.
 */
public class LoginBean {

    public String name;
    public String token;
    public String FAPSessionId;
    public String initPwd;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public String getFAPSessionId() {
        return FAPSessionId;
    }

    public String getInitPwd() {
        return initPwd;
    }
}
