package com.pribevia.horoscope.content;

/**
 * Holds built-in fallback text keyed by a lowercase profile id and a ContentCategories value.
 * Final with only static members, so it is never meant to be extended.
 */
public final class DefaultValueManager {

    /**
     * Returns the Russian default text for the given profile and content category,
     * or an empty string when nothing matches.
     */
    private static String getDefaultContentRussian(ContentCategories contentCategory, String profileId) {
        // The empty string is the single fallback for two cases: a profile id outside the twelve
        // listed, and a category constant with no case in the matched branch. Callers cannot tell
        // these apart from the result.
        String content = "";

        // profileId is the receiver of equals, so a null id throws NullPointerException before any
        // lookup. Matching is exact and case-sensitive: "Aries" or " aries" fall through every
        // branch and yield "".
        if (profileId.equals("aries")) {
            // A switch on an enum throws NullPointerException for a null category. That only
            // happens once a profile id has matched; an unknown id with a null category returns ""
            // without throwing.
            switch (contentCategory) {
                // There is no default branch in any switch. A constant added to ContentCategories
                // later keeps "" here for every profile until a case is written for it.
                case General:
                    content = "Рекомендации на сегодня - генеральная уборка или ремонт. Решайте сами, что надо делать раньше.";
                    // Every case ends in break, so exactly one assignment runs per lookup.
                    // Removing a break would fall through and overwrite content with the next
                    // category's text.
                    break;
                case Love:
                    // Each split literal keeps a trailing space on its first part. The pieces are
                    // joined with no separator, so dropping that space runs two words together.
                    // Joining string literals with + is folded at compile time, so the split costs
                    // nothing at run time.
                    content =
                        "По статистике, работа - это отличное место для заведения романов. Обратите внимание, "
                        + "кто-то приглядывается к вам.";
                    break;
                case Wealth:
                    content = "Даже если ваше финансовое положение и улучшилось, помните, что копейка рубль бережёт.";
                    break;
                case Welfare:
                    content = "Не закрывайтесь. Окружающие вас люди могут научить вас новым взглядам на жизнь.";
                    break;
            }
        } else if (profileId.equals("taurus")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Сегодня вас ждёт спокойный день. Визит родственника или друга, который принесёт хорошие "
                        + "новости. Подует попутный ветер.";
                    break;
                case Love:
                    content =
                        "Ваш партнёр раздражен, вы слишком много времени проводите на работе. "
                        + "Если так будет и дальше, вы снова останетесь холостяком.";
                    break;
                case Wealth:
                    content =
                        "Не старайтесь добыть деньги любым способом. "
                        + "Избыток работы может подорвать ваше здоровье и удалить вас от родных.";
                    break;
                case Welfare:
                    content = "У вас так и не прошли боли в спине. Сходите к врачу. Это всё только временно.";
                    break;
            }
        } else if (profileId.equals("gemini")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Неожиданности принесут с собой обновления. Ваш оптимизм измениться и вы захотите перемен. "
                        + "Дерзайте!";
                    break;
                case Love:
                    content =
                        "Отношения с вашим партнёром на верном пути. Настал момент вместе подумать "
                        + "о планах на будущее.";
                    break;
                case Wealth:
                    content =
                        "Если вам придется попросить финансовую помощь, не стесняйтесь. "
                        + "Обратитесь к друзьям или родным.";
                    break;
                case Welfare:
                    content =
                        "Только ставя перед собой конкретные цели вы сможете показать свою внутреннюю силу.";
                    break;
            }
        } else if (profileId.equals("cancer")) {
            switch (contentCategory) {
                case General:
                    content =
                        "У вас будут стычки из-за незнания какое принять решение по поводу ваших финансов. "
                        + "Подумайте спокойно.";
                    break;
                case Love:
                    content =
                        "Настал момент оставить прошлое там, где ему место. Организуйте встречу с друзьями. "
                        + "Вам это очень понравиться.";
                    break;
                case Wealth:
                    content =
                        "Вам нравиться быть рискованным в бизнесе. Но будьте осторожны, "
                        + "ваша стратегия может вас подвести в этот раз.";
                    break;
                case Welfare:
                    content =
                        "Советы мудрого старца добавят в вашу жизнь знаний, которых вам не хватало. "
                        + "Не забывайте сказанного и примените новые знания на практике.";
                    break;
            }
        } else if (profileId.equals("leo")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Вы наконец помиритесь с родственником, с которым давно были в ссоре. "
                        + "Вы поймете, что нет смысла в раздоре.";
                    break;
                case Love:
                    content =
                        "Пришел конец одиночеству. Приготовьтесь, сегодня вы встретите возможного будущего партнёра.";
                    break;
                case Wealth:
                    content =
                        "Обратите внимание на сны, которые вам снятся в последнее время. "
                        + "В них может быть ключ к выигрышу в некоторые азартные игры.";
                    break;
                case Welfare:
                    content =
                        "Не позволяйте, чтобы ваше отчаяние пробила брешь в вашей силе воли. "
                        + "Полностью доверяйте вашему умению.";
                    break;
            }
        } else if (profileId.equals("virgo")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Резкие перемены в вашей жизни выбьют вас из колеи. "
                        + "Постарайтесь перенастроиться. Не расстраивайтесь.";
                    break;
                case Love:
                    content =
                        "Не пытайтесь найти обходной путь к выполнению ваших проектов. "
                        + "Шаг за шагом вы идёт к финишу. Не торопитесь!";
                    break;
                case Wealth:
                    content =
                        "Не пытайтесь найти обходной путь к выполнению ваших проектов. "
                        + "Шаг за шагом вы идёт к финишу. Не торопитесь!";
                    break;
                case Welfare:
                    content =
                        "У вас настанет период неуверенности и нерешительности. "
                        + "Ищите в себе и вы найдёте ответы на ваши вопросы.";
                    break;
            }
        } else if (profileId.equals("libra")) {
            switch (contentCategory) {
                case General:
                    content =
                        "День резких контрастов. Успехи на любовном поприще, прогресс в отношениях с вашим "
                        + "партнёром, неудачи в трудовом плане.";
                    break;
                case Love:
                    content =
                        "Не теряйте время, строя планы на далёкое будущее. Наслаждайтесь тем, что уже имеете. "
                        + "Воспользуйтесь этим.";
                    break;
                case Wealth:
                    content =
                        "Постарайтесь не попадаться на удочку простой и легкой работы. "
                        + "Пусть вас знают и ценят как труженика в вашем окружении.";
                    break;
                case Welfare:
                    content =
                        "Не откладывайте слишком надолго ваши личные цели. "
                        + "Время летит незаметно, будьте внимательны.";
                    break;
            }
        } else if (profileId.equals("scorpio")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Это день для принятия важных решений. Выберете правильный путь, "
                        + "который более подходит для вас.";
                    break;
                case Love:
                    content =
                        "Не позволяйте вашей бывшей любви заманить вас в ловушку. "
                        + "Берегите ваши нынешние отношения и забудьте о прошлом.";
                    break;
                case Wealth:
                    content =
                        "Вам придется окунуться в рутину и заняться новой работой, "
                        + "пусть это даже и не венец ваших мечтаний.";
                    break;
                case Welfare:
                    content =
                        "Не позволяйте вашей импульсивности контролировать вас. "
                        + "Особенно, если она заставляет вас навредить любящим вас людям.";
                    break;
            }
        } else if (profileId.equals("sagittarius")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Не ждите, что возможности будут сыпаться с неба. Давно пора заканчивать проект "
                        + "над которым вы работаете.";
                    break;
                case Love:
                    content =
                        "Ваши ощущения были правильными. Эта связь, которую вы чувствуете с человеком "
                        + "из вашего окружения, реальна. Торопитесь, иначе все потеряете.";
                    break;
                case Wealth:
                    content =
                        "Ваши финансовые проблемы, не дающие вам спать, решатся вскоре с помощью знакомых.";
                    break;
                case Welfare:
                    content =
                        "Хороший массаж раз в неделю поможет вам избавиться от болей в спине и усталости, "
                        + "которые вам мешают в последнее время.";
                    break;
            }
        } else if (profileId.equals("capricorn")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Из-за некомпетентности окружающих вас профессионалов, в вашей работе будут "
                        + "большие задержки. Покажите ваше неудовольствие.";
                    break;
                case Love:
                    content =
                        "Настал тот день, которого вы так боялись. Вам придется принять решение по поводу "
                        + "ваших любовных отношений. Будьте осторожны.";
                    break;
                case Wealth:
                    content =
                        "Вы будете козлом отпущения для вашего начальства, без каких-либо на то причин. "
                        + "Не злитесь, просто покажите, что вы ошибались.";
                    break;
                case Welfare:
                    content =
                        "Даже полная свобода имеет свою цену. Тому кто хочет быть полностью свободным, "
                        + "однажды может понадобиться помощь.";
                    break;
            }
        } else if (profileId.equals("aquarius")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Вам придется поменять некоторые привычки, чтобы иметь успех в любви. "
                        + "Другого пути нет.";
                    break;
                case Love:
                    content =
                        "Не откладывайте любовь на потом из-за плотного рабочего графика. "
                        + "Позвольте чувствам на момент завладеть вами.";
                    break;
                case Wealth:
                    content =
                        "Вам придется пополнить ваши знания, чтобы быть на уровне с вашими сослуживцами. "
                        + "Не позволяйте, чтобы конкуренция взяла верх.";
                    break;
                case Welfare:
                    content =
                        "Есть моменты, когда одиночество - это самая лучшая подруга, она даёт нам возможность "
                        + "подумать. Воспользуйтесь этим.";
                    break;
            }
        } else if (profileId.equals("pisces")) {
            switch (contentCategory) {
                case General:
                    content =
                        "Неуверенность и боязливость не позволяют вам полостью вкладывать себя в отношения "
                        + "с вашим партнёром. Постарайтесь побороть ваши страхи.";
                    break;
                case Love:
                    content =
                        "Будьте более терпимы к привычкам вашего партнёра. Не старайтесь, чтобы он был как вы. "
                        + "Быть разными, полезно.";
                    break;
                case Wealth:
                    content =
                        "Прекрасный день для семинаров и курсов. У вас будет высокий уровень концентрации.";
                    break;
                case Welfare:
                    content = "Постарайтесь не срываться на ваших близких. Цените их.";
                    break;
            }
        }

        // Never null: every path either assigns one of the literals above or keeps the initial "".
        return content;
    }
}
