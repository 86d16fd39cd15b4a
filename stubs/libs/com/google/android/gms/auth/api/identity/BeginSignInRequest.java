// Stand-in for Google Identity Services' BeginSignInRequest. The stand-in SignInClient answers
// with its own user whatever is asked for, so the builders take the options and keep none.
package com.google.android.gms.auth.api.identity;

public class BeginSignInRequest {

    private BeginSignInRequest() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            return this;
        }

        public Builder setAutoSelectEnabled(boolean enabled) {
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest();
        }
    }

    public static class PasswordRequestOptions {
        private PasswordRequestOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions();
            }
        }
    }

    public static class GoogleIdTokenRequestOptions {
        private GoogleIdTokenRequestOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions();
            }
        }
    }
}
