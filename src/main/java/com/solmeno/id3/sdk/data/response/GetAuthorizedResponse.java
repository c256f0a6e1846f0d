/*
 * Wraps a list of DestAccount entries, each a login name and a logo string; DestAccount is
 * Serializable while the outer class is not, so only the entries can go through Java
 * serialization.
 */
package com.solmeno.id3.sdk.data.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The accounts a home is shared with.
 */
public class GetAuthorizedResponse {
    /**
     * Starts empty rather than null, so iterating a response whose list was never set finds no
     * accounts; setDestAccounts can still put null here.
     */
    private List<DestAccount> destAccounts = new ArrayList<DestAccount>();

    public List<DestAccount> getDestAccounts() {
        return destAccounts;
    }

    public void setDestAccounts(List<DestAccount> destAccounts) {
        this.destAccounts = destAccounts;
    }

    public static class DestAccount implements Serializable {
        private static final long serialVersionUID = 7320816643982237441L;
        private String loginName;
        private String logo;

        public String getLoginName() {
            return loginName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
