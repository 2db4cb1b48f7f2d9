package com.pribevia.horoscope.content;

public final class DefaultValueManager {
    /**
     * Turkish has one text per sign, used for every category and for isForSingles alike. Matching
     * is exact and case-sensitive, so "Aries" or " aries" gets no text, and a null profileId
     * throws NullPointerException from equals.
     */
    private static String getDefaultContentTurkish(String profileId) {
        String defaultContent;

        // The profile id is matched against the twelve lowercase English zodiac sign names; each
        // branch is exclusive, so their order does not matter.
        if (profileId.equals("aries")) {
            defaultContent = "Özel hayatınızda mutluluk hissi ön planda geliyor. Bugün karşılaşacağınız kişiler size son derece olumlu yaklaşacak ve ne kadar arkadaş canlısı olduğunuzu hissedecekler. Bu özelliğiniz, kolayca yeni arkadaşlar edinmenizi ve ayrıca hiçbir zaman bir arkadaşınızı hayatınızdan tümüyle çıkarmamanızı sağlıyor. Hayallerinizdeki partnerle karşılaşabilirsiniz.";
        } else if (profileId.equals("taurus")) {
            defaultContent = "Aşk hayatınız coşkulu. Size en çok yardım edecek şey, düşünceli bir yaklaşım. Partnerinizi kendinizden soğutmayın. İlişkide sürtüşmeye yol açan şey biraz da sizin davranışlarınız. Kendinizi biraz toparlamaya çalışırsanız, gelecekte engelleri aşmanız ve odaklanmanız daha kolay olacak.";
        } else if (profileId.equals("gemini")) {
            defaultContent = "Dışarı çıkıp dünyayı keşfetmek, insanlarla tanışmak ve hep hayal ettiğiniz şeyleri gerçekleştirmek için size cesaret veren olumlu ve sıcacık hislerle dolusunuz. Mümkünse hep hayalini kurduğunuz o seyahate çıkın; ömrünüzün sonuna kadar unutmayacağınız deneyimler yaşayacaksınız.";
        } else if (profileId.equals("cancer")) {
            defaultContent = "Üzerinizde kara bulutlar dolaşıyor. Kişisel ilişkinizdeki sorunları çözmekte zorlanıyorsunuz. Sakın eşinizi veya sevgilinizi suçlayıp daha da kendinizden uzaklaştırmayın. Bazen dönüp kendinize bakmanız, tekrar odaklanmanız ve en sevdiğiniz kişilere nasıl davrandığınızı bir gözden geçirmeniz gerekebilir.";
        } else if (profileId.equals("leo")) {
            defaultContent = "Sabırsızlığınızla başkalarını incitmekten ve hatta kendinize düşman edinmekten kaçınmanız gerekiyor. Bunu sadece geçici bir dönem gibi görmeyin. Bu zaman boyunca sadece partnerinizin değil, aile ve arkadaşlarınızın da size fazlasıyla sabretmesi gerekecek. Öfkeli bir kişiyle ilişkinizde sizin de buna benzer bir sıkıntıyla karşılaşma ihtimaliniz olduğunu unutmayın.";
        } else if (profileId.equals("virgo")) {
            defaultContent = "Bu sıralar kaderinizde birkaç beklenmedik gelişme görünüyor. İnsanlarla birkaç münakaşa yaşasanız bile, bu tür yüzleşmeler hayatta önem verdiğiniz kişileri daha da iyi anlayabilmenizi sağlayacak. Başkalarıyla diyalog kurabilmek için hiçbir fırsatı kaçırmayın. Bu tür konuşmalar genellikle iyi sonuçlanır.";
        } else if (profileId.equals("libra")) {
            defaultContent = "Dışarıdaki dünya keşfedilmeyi bekliyor. Sizde de iki kişiye yetecek kadar enerji var. Belki kendi semtinizi veya şehrinizi yeni baştan keşfedeceksiniz. Belki de uzun bir seyahate çıkacaksınız. Ne yaparsanız yapın, iyi bir partner veya arkadaşla birlikte olunca eğlencenizin de iki katına çıkacağını göreceksiniz.";
        } else if (profileId.equals("scorpio")) {
            defaultContent = "Son zamanlarda başkalarıyla iyi anlaşmakta epey zorlandınız. Sürekli yanlış anlaşıldığınızı düşünüyorsunuz; küçücük bir şey bile olayları tetikleyerek muazzam çatışmalara yol açabiliyor. Bugün bir tür reddedilme durumu ve bunun sizi biraz engellemesi olasılığı var. Sorunları zamana bırakmanın işe yarayacağını göreceksiniz; sorunlar genellikle zamanla kendiliğinden çözülür.";
        } else if (profileId.equals("sagittarius")) {
            defaultContent = "Önümüzdeki günlerde, arkadaş çevrenizle olan irtibatını canlandırmaya çalışın. Aile ve akraba ilişkilerini canlandırma çabalarınız genellikle sevinçle karşılanacak. Akrabalarınızla geçmişten kalan kırgınlıklarınız varsa, bunları bir tarafa bırakmanızın tam zamanıdır. İster birbirine dargın insanlar arasında aracılık yapın, ister kendiniz barışmak için birisine ilk adımı atın; savaş baltalarını gömmek için çok uygun bir zamandasınız.";
        } else if (profileId.equals("capricorn")) {
            defaultContent = "Arkadaşlarınızla ilişkilerinizden bazıları gitgide yoğunlaşıyor. Uç öğeleri birbiriyle uzlaştırma yeteneğiniz sayesinde, çevrenizdekilerin daha hoşgörülü ve açık davranma kabiliyetlerini artırıyorsunuz. Arkadaşlarınızla ne yaparsanız yapın güzel, keyifli geçecek ve herkesin birbirine duyduğu karşılıklı güveni daha da pekiştirecek.";
        } else if (profileId.equals("aquarius")) {
            defaultContent = "İster ilişkinizde ister arkadaş çevrenizde olsun, bu sıralar herkesin gözü sizin üzerinizde. Güçlü bir destek görüyor ve bu yüzden de kendinizi güvende hissediyorsunuz. Bu durumu ne zamandır içinizde kalan isteğinizi gerçekleştirmek için kullanın. Hem kendiniz hem çevreniz için olumlu ve kalıcı değişiklikler sağlayabilirsiniz.";
        } else if (profileId.equals("pisces")) {
            defaultContent = "Başkalarının özel hayatları konusundaki tavsiyelerinize önem veriliyor. Arkadaşlarınızın tarafında yer almanız doğal bir hareket olsa da, bu arkadaşlar da sizin için aynısını yapar mıydı diye düşünmeniz gerekir. Tek taraflı olmaktan kesinlikle kaçınmanız gerekiyor. Uyumlu bir arkadaşlık için adil ve dengeli bir alışveriş gerekir.";
        } else {
            // Any id outside the twelve signs yields an empty string, never null.
            defaultContent = "";
        }

        return defaultContent;
    }

    // Unknown language codes fall back to English.
    public static String getDefaultContent(LanguageCodes languageCode, ContentCategories contentCategory, String profileId) {
        // Only "ru", "fr" and "es" are matched in this overload, so "tr", "pt", "nl" and "de",
        // which the other overload routes to their own texts, receive English text here. A null
        // languageCode, or a null from getCode(), throws NullPointerException before any text is
        // chosen.
        String selectedLanguageCode = languageCode.getCode();

        if (selectedLanguageCode.equals("ru")) {
            return getDefaultContentRussian(contentCategory, profileId);
        } else if (selectedLanguageCode.equals("fr")) {
            return getDefaultContentFrench(contentCategory, profileId);
        } else if (selectedLanguageCode.equals("es")) {
            return getDefaultContentSpanish(contentCategory, profileId);
        } else {
            return getDefaultContentEnglish(contentCategory, profileId);
        }
    }

    // Only the English and Spanish texts depend on isForSingles; unknown codes fall back to English.
    public static String getDefaultContent(LanguageCodes languageCode, boolean isForSingles, String profileId) {
        // A null languageCode, or a null from getCode(), throws NullPointerException here too.
        // Each code is compared exactly and case-sensitively, so "TR" or "tr-TR" falls through to
        // English.
        String selectedLanguageCode = languageCode.getCode();

        if (selectedLanguageCode.equals("ru")) {
            return getDefaultContentRussian(profileId);
        } else if (selectedLanguageCode.equals("pt")) {
            return getDefaultContentPortuguese(profileId);
        } else if (selectedLanguageCode.equals("nl")) {
            return getDefaultContentDutch(profileId);
        } else if (selectedLanguageCode.equals("de")) {
            return getDefaultContentGerman(profileId);
        } else if (selectedLanguageCode.equals("fr")) {
            return getDefaultContentFrench(profileId);
        } else if (selectedLanguageCode.equals("es")) {
            return getDefaultContentSpanish(isForSingles, profileId);
        } else if (selectedLanguageCode.equals("tr")) {
            // The Turkish texts depend only on profileId, so the same sign gets the same text
            // whether or not isForSingles is set.
            return getDefaultContentTurkish(profileId);
        } else {
            return getDefaultContentEnglish(isForSingles, profileId);
        }
    }
}
