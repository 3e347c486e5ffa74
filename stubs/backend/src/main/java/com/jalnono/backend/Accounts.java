/*
 * Stand-in back end (not the real Jalnono API): users, sign-in tokens, password resets, e-mail and telephone codes,
 * the robot check and stored cards ("lorvolor"). Robot check rule: an e-mail address containing the data file's
 * robotCheckWord ("robot") gets 418 on lookup, sign-in, sign-up and password reset until the call carries an
 * authenticationCode issued by POST recaptcha.
 */
package com.jalnono.backend;

import static com.jalnono.backend.Backend.*;

import com.google.gson.JsonElement;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.*;

final class Accounts {
    /** Field names as in the data file's "users". */
    static final class User {
        String id, firstName, surname, emailAddress, password, telephoneNumber;
        boolean verifiedEmailAddress;
        List<Card> cards = new ArrayList<>();
    }

    static final class Card { String id, number, title, cardholderName, expiryDate; }

    private final Backend be;
    private final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Map<String, String> phoneCodes = new HashMap<>();      // telephone number -> code
    final Map<String, String> resetKeys = new HashMap<>();       // reset key -> user id
    final Map<String, String[]> emailCodes = new HashMap<>();    // code -> {user id, new address or null}
    final Map<String, String> lastEmailCode = new HashMap<>();   // user id -> last code
    private final Set<String> robotChecks = new HashSet<>();
    private int nextUser = 2001, nextCard = 100;

    Accounts(Backend be) {
        this.be = be;
        for (JsonElement e : be.data.getAsJsonArray("users")) {
            User u = GSON.fromJson(e, User.class);
            users.put(u.id, u);
        }
        be.on("HEAD", "users", this::lookup);
        be.on("POST", "authtokens", this::login);
        be.on("DELETE", "authtokens/*", r -> {
            if (tokens.remove(r.p(0)) == null) throw err(404, "Authentication token not found");
            return null;
        });
        be.on("POST", "users", this::register);
        be.on("POST", "passwordresets", this::requestReset);
        be.on("PUT", "passwordresets/*", this::reset);
        be.on("GET", "users/*", r -> json(user(r)));
        be.on("PUT", "users/*/name", this::rename);
        be.on("PUT", "users/*/password", this::changePassword);
        be.on("POST", "users/*/emailchangerequests", this::requestEmailChange);
        be.on("PUT", "users/*/emailAddress", r -> useEmailCode(r, true));
        be.on("POST", "users/*/emailverificationrequests", r -> {
            sendEmailCode(user(r), null);
            return null;
        });
        be.on("PUT", "users/*/emailverificationstatus", r -> useEmailCode(r, false));
        be.on("PUT", "users/*/telephone", this::changePhone);
        be.on("GET", "users/*/brazeToken", r -> m("value", Base64.getUrlEncoder().withoutPadding()
                .encodeToString((user(r).id + "." + System.currentTimeMillis() + "." + secret(8)).getBytes())));
        be.on("GET", "users/*/lorvolor", r -> user(r).cards.stream().map(this::cardJson).toList());
        be.on("PUT", "users/*/lorvolor/*/name", r -> {
            Card c = card(user(r), r.p(1));
            if (blank(r.s("value"))) throw err(400, "The card name must not be blank");
            c.title = r.s("value").trim();
            return cardJson(c);
        });
        be.on("DELETE", "users/*/lorvolor/*", r -> {
            User u = user(r);
            u.cards.remove(card(u, r.p(1)));
            return null;
        });
        be.on("POST", "telephoneverifications", this::sendPhoneCode);
        be.on("POST", "recaptcha", r -> {
            if (blank(r.q("captchaAuthResponse"))) throw err(400, "The reCAPTCHA response is missing");
            String code = secret(16);
            robotChecks.add(code);
            return m("authenticationCode", code);
        });
    }

    // ---- helpers ----

    static boolean validEmail(String s) { return s != null && s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    /** A UK number in national form (07700900123), or null when it is not one. */
    static String phone(String s) {
        if (s == null) return null;
        String n = s.replaceAll("[\\s()-]", "").replaceFirst("^(\\+44|0044)", "0");
        return n.matches("0\\d{10}") ? n : null;
    }

    String secret(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    User byEmail(String email) {
        return email == null ? null : users.values().stream().filter(u -> u.emailAddress.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** The user named in the path, who must be the signed-in one. */
    private User user(Backend.Req r) {
        User u = users.get(r.user(r.p(0)));
        if (u == null) throw err(403, "Access denied");
        return u;
    }

    private void robotCheck(Backend.Req r, String email) {
        String word = str(be.data, "robotCheckWord");
        if (email != null && email.toLowerCase().contains(word) && !robotChecks.contains(r.q("authenticationCode"))) {
            throw err(418, "Please confirm you are not a robot");
        }
    }

    static Map<String, Object> json(User u) {
        return m("id", u.id, "firstName", u.firstName, "surname", u.surname, "emailAddress", u.emailAddress,
                "telephoneNumber", u.telephoneNumber, "verifiedEmailAddress", u.verifiedEmailAddress);
    }

    private static Object fieldError(String field, String message) { return m("field", field, "message", message); }

    // ---- sign-in and sign-up ----

    private Object lookup(Backend.Req r) {
        String email = r.q("emailAddress");
        if (!validEmail(email)) throw err(400, "Invalid email address");
        robotCheck(r, email);
        if (byEmail(email) == null) throw err(404, "No account with this email address");
        return "";
    }

    private Object login(Backend.Req r) {
        String email = r.s("emailAddress"), password = r.s("password");
        if (!validEmail(email) || blank(password)) throw err(400, "An email address and password are required");
        robotCheck(r, email);
        User u = byEmail(email);
        if (u == null || !u.password.equals(password)) throw err(401, "Incorrect email address or password");
        String token = secret(24);
        tokens.put(token, u.id);
        return m("authenticationToken", token, "userId", u.id);
    }

    private Object register(Backend.Req r) {
        String first = r.s("firstName"), surname = r.s("surname"), email = r.s("emailAddress"), password = r.s("password");
        String number = phone(r.s("telephoneNumber"));
        List<Object> errors = new ArrayList<>();
        if (blank(first)) errors.add(fieldError("firstName", "must not be blank"));
        if (blank(surname)) errors.add(fieldError("surname", "must not be blank"));
        if (!validEmail(email)) errors.add(fieldError("emailAddress", "must be a valid email address"));
        if (password == null || password.length() < 8) errors.add(fieldError("password", "must be at least 8 characters"));
        if (number == null) errors.add(fieldError("telephoneNumber", "must be a UK telephone number"));
        if (!errors.isEmpty()) throw new Backend.ApiError(400, "The user details are not valid", errors);
        robotCheck(r, email);
        if (byEmail(email) != null) throw err(409, "A user with this email address already exists, unable to create");
        usePhoneCode(number, r.s("otpCode"));
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.firstName = first.trim();
        u.surname = surname.trim();
        u.emailAddress = email.trim();
        u.password = password;
        u.telephoneNumber = number;
        users.put(u.id, u);
        return json(u);
    }

    /** 412 until a code is given (the reason starts "Mobile" for a mobile number), 400 for a wrong code. */
    private void usePhoneCode(String number, String code) {
        if (blank(code)) {
            throw err(412, (number.startsWith("07") ? "Mobile telephone number" : "Telephone number") + " needs to be verified with a code");
        }
        if (!code.trim().equals(phoneCodes.get(number))) throw err(400, "The provided telephone verification code was incorrect.");
        phoneCodes.remove(number);
    }

    private Object sendPhoneCode(Backend.Req r) {
        String number = phone(r.s("telephoneNumber"));
        if (number == null) throw err(400, "Invalid telephone number");
        String code = String.format("%06d", random.nextInt(1_000_000));
        phoneCodes.put(number, code);
        log("telephone verification code for " + number + (Backend.bool(r.body, "sendByVoiceCall") ? " (voice call): " : " (SMS): ") + code);
        return null;
    }

    // ---- passwords ----

    private Object requestReset(Backend.Req r) {
        String email = r.s("emailAddress");
        if (!validEmail(email)) throw err(400, "Invalid email address");
        robotCheck(r, email);
        User u = byEmail(email);
        if (u != null) {
            resetKeys.values().remove(u.id);
            String key = secret(16);
            resetKeys.put(key, u.id);
            log("password reset key for " + u.emailAddress + ": " + key);
        }
        return null;
    }

    String resetKeyFor(String email) {
        User u = byEmail(email);
        return u == null ? null : resetKeys.entrySet().stream().filter(e -> e.getValue().equals(u.id)).map(Map.Entry::getKey).findFirst().orElse(null);
    }

    private Object reset(Backend.Req r) {
        User u = users.get(resetKeys.get(r.p(0)));
        if (u == null) throw err(404, "The password reset key is not valid");
        String password = r.s("newPassword");
        if (password == null || password.length() < 8) throw err(400, "The new password must be at least 8 characters");
        resetKeys.remove(r.p(0));
        u.password = password;
        tokens.values().removeIf(u.id::equals);
        return m("emailAddress", u.emailAddress);
    }

    private Object changePassword(Backend.Req r) {
        User u = user(r);
        if (!u.password.equals(r.s("oldPassword"))) throw err(401, "Current password is incorrect");
        String password = r.s("newPassword");
        if (password == null || password.length() < 8) throw err(400, "The new password must be at least 8 characters");
        u.password = password;
        if (Backend.bool(r.body, "logoutOfAllOtherDevices")) {
            String keep = r.s("currentAuthToken");
            tokens.entrySet().removeIf(e -> e.getValue().equals(u.id) && !e.getKey().equals(keep) && !e.getKey().equals(r.token));
        }
        return json(u);
    }

    // ---- profile ----

    private Object rename(Backend.Req r) {
        User u = user(r);
        if (blank(r.s("firstName")) || blank(r.s("surname"))) throw err(400, "A first name and surname are required");
        u.firstName = r.s("firstName").trim();
        u.surname = r.s("surname").trim();
        return json(u);
    }

    private Object changePhone(Backend.Req r) {
        User u = user(r);
        String number = phone(r.s("telephoneNumber"));
        if (number == null) throw err(400, "Invalid telephone number");
        usePhoneCode(number, r.s("otpCode"));
        u.telephoneNumber = number;
        return json(u);
    }

    private void sendEmailCode(User u, String newEmail) {
        String code = secret(12);
        emailCodes.put(code, new String[] {u.id, newEmail});
        lastEmailCode.put(u.id, code);
        log((newEmail == null ? "e-mail verification code for " + u.emailAddress : "e-mail change code for " + newEmail) + ": " + code);
    }

    private Object requestEmailChange(Backend.Req r) {
        User u = user(r);
        String email = r.s("newEmailAddress");
        if (!validEmail(email)) throw err(400, "Invalid email address");
        if (!u.password.equals(r.s("password"))) throw err(401, "Incorrect password");
        User other = byEmail(email);
        if (other != null && other != u) throw err(409, "This email address is already in use");
        sendEmailCode(u, email.trim());
        return null;
    }

    /** Completes an e-mail change (change = true) or an e-mail verification with the code from the e-mail. */
    private Object useEmailCode(Backend.Req r, boolean change) {
        User u = user(r);
        String[] pending = emailCodes.get(r.s("emailChangeVerificationCode"));
        if (pending == null || !pending[0].equals(u.id) || (pending[1] != null) != change) {
            throw err(404, "This email change cannot be found or has already been completed");
        }
        if (change) {
            User other = byEmail(pending[1]);
            if (other != null && other != u) throw err(409, "This email address is already in use");
            u.emailAddress = pending[1];
        }
        emailCodes.remove(r.s("emailChangeVerificationCode"));
        u.verifiedEmailAddress = true;
        return json(u);
    }

    // ---- stored cards ----

    Card card(String id, String number, String title, String holder, String expiry) {
        Card c = new Card();
        c.id = id == null ? "card-" + nextCard++ : id;
        c.number = number;
        c.cardholderName = holder;
        c.expiryDate = expiry;
        c.title = title == null ? scheme(number) + " ending " + number.substring(number.length() - 4) : title;
        return c;
    }

    private static Card card(User u, String id) {
        return u.cards.stream().filter(c -> c.id.equals(id)).findFirst().orElseThrow(() -> err(404, "Stored card not found"));
    }

    static String scheme(String number) {
        return number.startsWith("4") ? "Visa" : number.matches("5[1-5].*") ? "Mastercard" : number.matches("3[47].*") ? "Amex" : "Card";
    }

    static boolean expired(String mmyy) {
        String[] p = mmyy.split("/");
        return YearMonth.of(2000 + Integer.parseInt(p[1]), Integer.parseInt(p[0])).isBefore(YearMonth.now());
    }

    Map<String, Object> cardJson(Card c) {
        String scheme = scheme(c.number), last4 = c.number.substring(c.number.length() - 4);
        boolean expired = expired(c.expiryDate);
        String logo = str(be.data, "imageBaseUrl") + "/cards/" + scheme.toLowerCase();
        return m("id", c.id, "title", c.title, "defaultTitle", scheme + " ending " + last4, "cardholderName", c.cardholderName,
                "expiryDate", c.expiryDate, "expired", expired, "disabled", expired, "disabledReason", expired ? "This card has expired" : null,
                "paymentImplementation", "STORED_CARD", "visible", true, "selected", false, "surcharge", 0.0,
                "logoUrl", logo + ".png", "logoUrlPng", logo + ".png", "logoUrlSvg", logo + ".svg");
    }
}
