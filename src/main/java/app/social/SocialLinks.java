package app.social;

import java.util.Locale;

/**
 * The social links of the footer row; an empty link hides its button. Russian speakers get the
 * networks used there, everyone else the international ones.
 */
public final class SocialLinks {
    public final String instagram, facebook, telegram, vk, twitter, discord;

    public SocialLinks(String instagram, String facebook, String telegram, String vk, String twitter, String discord) {
        this.instagram = instagram;
        this.facebook = facebook;
        this.telegram = telegram;
        this.vk = vk;
        this.twitter = twitter;
        this.discord = discord;
    }

    public static SocialLinks forLocale(Locale locale) {
        if ("ru".equals(locale.getLanguage())) {
            return new SocialLinks("", "", "https://t.me/drawing_lessons", "https://vk.com/drawing_lessons", "", "");
        }
        return new SocialLinks("https://www.instagram.com/drawing_lessons", "https://www.facebook.com/drawing_lessons",
            "", "", "https://twitter.com/drawing_lessons", "https://discord.gg/drawing_lessons");
    }
}
