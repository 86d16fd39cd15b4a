// Part of the replacement for the app's REST server; see ApiServer.
package apiserver;

import java.util.Map;

import apiserver.Store.User;

/**
 * Accounts: register (email or social), one-time codes, login, passwords, profile, privacy and
 * account deletion. Codes are printed to the log, never mailed.
 */
final class Accounts extends Api {
    Accounts(Store store) {
        super(store);
    }

    @Override
    void register(Map<String, Endpoint> routes) {
        routes.put("login", this::signIn);
        routes.put("register", r -> ok("Registered. Enter the code sent to you", login(newUser(r, false))));
        routes.put("social-register", r -> ok("Registered", login(newUser(r, true))));
        routes.put("social-login", this::socialLogin);
        routes.put("forgot-password", this::forgotPassword);
        routes.put("verify-otp", this::verifyOtp);
        routes.put("resend-otp", this::resendOtp);
        routes.put("reset-password", this::resetPassword);
        routes.put("change-password", this::changePassword);
        routes.put("edit-profile", this::editProfile);
        routes.put("add-bio", this::addBio);
        routes.put("get-other-profile", this::profile);
        routes.put("update-public-private", this::updatePublic);
        routes.put("user-delete", this::deleteUser);
    }

    private Map<String, Object> signIn(Request r) {
        User u = store.findByLogin(r.text("username").trim());
        if (u == null || !u.password.equals(r.text("password"))) throw new Fail("Invalid username or password");
        return ok(u.verified ? "Logged in" : "Verify your account with the code sent to you", login(u));
    }

    /** A social sign-up is verified by its provider; an email sign-up waits for its code. */
    private User newUser(Request r, boolean social) {
        String username = r.text("username").trim();
        String email = r.text("email").trim();
        if (username.isEmpty() || email.isEmpty()) throw new Fail("Username and email are required");
        if (store.findByLogin(username) != null) throw new Fail("Username already taken");
        if (store.findByLogin(email) != null) throw new Fail("Email already registered");
        User u = new User();
        u.id = store.newId("user");
        u.username = username;
        u.email = email;
        u.firstName = r.text("first_name");
        u.lastName = r.text("last_name");
        u.countryCode = r.text("country_code", "");
        u.mobile = r.text("mobile_number", "");
        u.password = r.text("password");
        u.bio = r.text("bio", "");
        if (r.upload("user_image") != null) u.image = store.save(r.upload("user_image"));
        if (social) {
            u.socialId = r.text("social_id");
            u.socialType = r.text("type");
            u.verified = true;
        }
        store.users.put(u.id, u);
        if (!social) store.sendOtp(u);
        return u;
    }

    /** status false means no account has this social id yet, and the app opens registration. */
    private Map<String, Object> socialLogin(Request r) {
        String socialId = r.text("social_id");
        String type = r.text("type");
        for (User u : store.users.values()) {
            if (!socialId.isEmpty() && u.socialId.equals(socialId) && u.socialType.equals(type)) return ok("Logged in", login(u));
        }
        throw new Fail("No account for this sign-in yet");
    }

    private Map<String, Object> forgotPassword(Request r) {
        User u = store.findByLogin(r.text("username").trim());
        if (u == null) throw new Fail("No account found");
        store.sendOtp(u);
        return ok("Enter the code sent to you and a new password", login(u));
    }

    private void checkOtp(User u, Request r) {
        if (u.otp == null || !u.otp.equals(r.text("code").trim())) throw new Fail("Invalid code");
        u.otp = null;
    }

    private Map<String, Object> verifyOtp(Request r) {
        User u = store.user(r.number("user_id"));
        checkOtp(u, r);
        u.verified = true;
        return ok("Account verified", login(u));
    }

    private Map<String, Object> resendOtp(Request r) {
        User u = store.user(r.number("user_id"));
        store.sendOtp(u);
        return ok("A new code was sent", login(u));
    }

    private Map<String, Object> resetPassword(Request r) {
        User u = store.user(r.number("user_id"));
        checkOtp(u, r);
        u.password = r.text("password");
        return ok("Password reset. Log in with the new password", login(u));
    }

    private Map<String, Object> changePassword(Request r) {
        User u = actor(r);
        if (!u.password.equals(r.text("password"))) throw new Fail("Old password is incorrect");
        u.password = r.text("new_password");
        return ok("Password changed", login(u));
    }

    private Map<String, Object> editProfile(Request r) {
        User u = actor(r);
        String email = r.text("email").trim();
        User owner = store.findByLogin(email);
        if (owner != null && owner != u) throw new Fail("Email already registered");
        u.email = email;
        u.firstName = r.text("first_name");
        u.lastName = r.text("last_name");
        u.mobile = r.text("mobile_number");
        u.town = r.text("town");
        u.country = r.text("country");
        u.bio = r.text("bio");
        if (r.upload("user_image") != null) u.image = store.save(r.upload("user_image"));
        return ok("Profile updated", login(u));
    }

    private Map<String, Object> addBio(Request r) {
        store.user(r.headerUser()).bio = r.text("bio");
        return reply(true, "Bio updated");
    }

    /** user_id1 is the profile shown, user_id the one asking. */
    private Map<String, Object> profile(Request r) {
        return ok("Profile", profile(store.user(r.number("user_id1")), actor(r).id));
    }

    private Map<String, Object> updatePublic(Request r) {
        User u = actor(r);
        u.isPublic = r.text("is_public").equals("Y") ? "Y" : "N";
        return ok(u.isPublic.equals("Y") ? "Your account is public" : "Your account is private", json("is_public", u.isPublic));
    }

    private Map<String, Object> deleteUser(Request r) {
        store.deleteUser(store.user(r.headerUser()));
        return reply(true, "Account deleted");
    }
}
