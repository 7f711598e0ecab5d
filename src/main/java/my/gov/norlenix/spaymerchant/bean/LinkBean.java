package my.gov.norlenix.spaymerchant.bean;

/**
 * Payment link answer. data.payLinkStr is the link to share; data is null when the answer has
 * none.
 */
public class LinkBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        public String payLinkStr;

        public String getPayLinkStr() {
            return payLinkStr;
        }
    }
}
