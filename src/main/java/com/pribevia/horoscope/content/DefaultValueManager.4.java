package com.pribevia.horoscope.content;

/**
 * Holds the built-in horoscope texts, one set per language, keyed by a lowercase English sign id.
 * Every method is static and the class is final, so it is only used through its static methods.
 * The English and Spanish sets are split into singles and couples; the French set is not.
 */
public final class DefaultValueManager {

    /**
     * Returns the English text for the given sign, picking the singles or couples variant. An id
     * outside the twelve listed here yields an empty string, not null, so callers have to test for
     * emptiness to tell that nothing matched.
     */
    private static String getDefaultContentEnglish(boolean isForSingles, String profileId) {
        // The profileId is the receiver of equals(), so a null id throws NullPointerException
        // instead of falling through to the empty result. The match is exact and case-sensitive:
        // "Aries" or " aries" matches nothing and returns "".
        if (profileId.equals("aries")) {
            // The flag only picks between the two variants of the same sign; it never changes
            // which sign is matched.
            if (isForSingles) {
                return "Tonight trust your own inner strength and sex appeal because you can meet someone interesting, not only for a temporary relationship, but someone with whom to begin to share serious things. Good things are about to begin!";
            } else {
                return "It may be a good time for a celebration, for you and your partner, the person who helped you make it happen. Do yourself a favor and take a night off! Dinner with friends or a quiet evening alone, make it happen, the relationship will be further strengthened.";
            }
        } else if (profileId.equals("taurus")) {
            if (isForSingles) {
                return "The past is latent in your present. If you meet with an old love, remember that something ended, but also for a reason they appeared again. Listen to your heart to make the right decision.";
            } else {
                return "Be very careful not to make comparisons of your current partner with previous relationships. This will surely make your partner feel bad and get you into trouble that you can easily avoid.";
            }
        } else if (profileId.equals("gemini")) {
            if (isForSingles) {
                return "Opportunities will appear in your life, especially in the affective plane, this could lead you to come out of the emotional lethargy you may have fallen into and change your attitude. Proceed!";
            } else {
                return "Certain disagreements with your partner may occur because of the lack of clarity in your expressions. Try to establish a sincere conversation so that you can relate better, this will be easy because there is a great love between both of you.";
            }
        } else if (profileId.equals("cancer")) {
            if (isForSingles) {
                return "It is a very favorable moment to continue expanding your circle of friends and contacts. It suits you to be very sure of what you want since you have many possibilities of obtaining it. Have confidence!";
            } else {
                return "Your sentimental relationship is in a very favorable moment to make new commitments, but remember that once you have made a momentous decision there is not much room to maneuver to rectify.";
            }
        } else if (profileId.equals("leo")) {
            if (isForSingles) {
                return "It is time for a great change in your emotional and love life. This can mean the beginning of a new relationship. The cosmos is on your side, but remember to show your nicer side, as you would like them to do with you.";
            } else {
                return "Your relationship problems should not transcend to other areas as they will surely be solved as it has happened on other occasions. Should they transcend third parties could intervene that would hinder the solution of the conflict.";
            }
        } else if (profileId.equals("virgo")) {
            if (isForSingles) {
                return "It is very likely that your loneliness comes to an end, as times of change are coming. You may regain a relationship with someone from your past, or from someone who comes from afar. Keep alert!";
            } else {
                return "You are very vulnerable, this can make you more susceptible than usual and feel that everything affects you too. Remember that it is very important to maintain a fluid communication between the two of you to avoid misunderstandings.";
            }
        } else if (profileId.equals("libra")) {
            if (isForSingles) {
                return "You must pay attention to your intuition, which will indicate if what is presented is good or not for you in the sentimental aspect. There are times of emotional change. Listen to your heart!";
            } else {
                return "Problems and discrepancies can affect the relationship, remember to arm yourself with patience and keep your head cool when it comes to speaking so as not to worsen the situation. With a good dialogue on the part of both of you, everything can be solved.";
            }
        } else if (profileId.equals("scorpio")) {
            if (isForSingles) {
                return "It is an ideal time for everything related to friendship, especially as it relates to new contacts that you have come to know and that can be much more interesting than you thought, especially in what concerns your sentimental life.";
            } else {
                return "It is a good time to make necessary changes in your life in general, especially on the emotional level and also to have a positive attitude, but remember always looking forward and never backward.";
            }
        } else if (profileId.equals("sagittarius")) {
            if (isForSingles) {
                return "You are a romantic person by nature who tends to idealize with some ease the person who should be by your side. You should keep your feet on the ground so you do not fall into past mistakes.";
            } else {
                return "You probably discover in your partner aspects that you have ignored so far or perhaps the end of a crisis or misunderstanding. Remember to be as flexible and patronizing as you would like them to be with you.";
            }
        } else if (profileId.equals("capricorn")) {
            if (isForSingles) {
                return "You are probably in a kind of limbo, where it is not convenient to take decisions. You'd better wait to see what it is that you really want to do with your life, in order not to rush, because you could regret it later.";
            } else {
                return "It is a propitious moment to define positions or set goals or projects in common. Everything will be possible once you overcome differences or disagreements of days gone by, for this it is necessary to maintain good dialogue.";
            }
        } else if (profileId.equals("aquarius")) {
            if (isForSingles) {
                return "You could enter a spiral of nostalgia, probably missing old times in which you had a couple, that you just did not let go. Try to close the past and focus more on the future.";
            } else {
                return "You should organize your time better in the day to day, this way you will have the opportunity to enjoy more the company of your partner. Remember the importance of having moments alone to nurture the relationship.";
            }
        } else if (profileId.equals("pisces")) {
            if (isForSingles) {
                return "It is likely that an excess of memories of the past are occupying your mind, and do not allow you to see what is happening around you, much less look to the future and see other possibilities that you would be letting go.";
            } else {
                return "It is likely that your sentimental life will go through a crisis that you will not be able to ignore, to avoid future damages it is advisable to maintain formality, it would be best if you move away from any point of conflict.";
            }
        }
        // This is the result for any id not in the chain above, including the empty string. A
        // caller that shows the value directly would display blank content.
        return "";
    }

    /**
     * This is the Spanish counterpart of the English method. It is keyed by the same English sign
     * ids rather than Spanish names, so "aries" must be passed, not "aries" spelled as in Spanish.
     * It also keeps the same singles/couples split and the same empty-string fallback. A sign
     * added to one language has to be added to the other by hand, or that language returns "" for
     * it.
     */
    private static String getDefaultContentSpanish(boolean isForSingles, String profileId) {
        // This has the same null and case rules as the English lookup: a null id throws here, and
        // a differently cased id returns "".
        if (profileId.equals("aries")) {
            if (isForSingles) {
                return "Esta noche confía en tu belleza, porque puedes conocer a alguien interesante, no solo para una relación pasajera sino alguien con quien comenzar a compartir cosas serias. ¡Cosas buenas están por comenzar!";
            } else {
                return "Es posible que sea un buen momento para una celebración, para ti y tu pareja, la persona que te ayudó a hacer que sucediese. ¡Háganse un favor y tómense una noche libre! Cena con amigos o una noche tranquila a solas, haz que suceda, la relación se fortalecerá aún más.";
            }
        } else if (profileId.equals("taurus")) {
            if (isForSingles) {
                return "El pasado está latente en tu presente. Si te reencuentras con un viejo amor, recuerda que por algo terminó, pero también por algo volvió a aparecer. Escucha a tu corazón para tomar la decisión acertada.";
            } else {
                return "Ten mucho cuidado de no hacer comparaciones de tu pareja actual con relaciones anteriores. Esto seguramente hará sentir mal a tu pareja y te meterá en problemas que puedes evitar fácilmente.";
            }
        } else if (profileId.equals("gemini")) {
            if (isForSingles) {
                return "Las oportunidades irán apareciendo en tu vida, sobre todo en el plano afectivo, esto podría llevarte a salir del letargo emocional en el que quizás hayas caído y llevarte a cambiar de actitud. ¡Adelante!";
            } else {
                return "Pueden suceder ciertos desacuerdos con tu pareja por falta de claridad en tus expresiones. Intenta establecer una conversación sincera para poder relacionarte mejor, esto les será fácil ya que existe un gran amor entre ambos.";
            }
        } else if (profileId.equals("cancer")) {
            if (isForSingles) {
                return "Es un momento muy propicio para seguir ampliando tu círculo de amistades y contactos. Te conviene estar muy seguro de lo que deseas ya que tienes muchas posibilidades de conseguirlo. ¡Ten confianza!";
            } else {
                return "Tu relación sentimental está en un momento muy favorable para asumir nuevos compromisos, pero recuerda que una vez que hayas tomado una decisión trascendental no hay mucho margen de maniobra para rectificarte.";
            }
        } else if (profileId.equals("leo")) {
            if (isForSingles) {
                return "Es momento de un gran cambio en tu vida emocional y sentimental. Esto puede significar el comienzo de una nueva relación. El cosmos está de tu lado, pero recuerda mostrar tu lado más agradable, como te gustaría que lo hicieran contigo.";
            } else {
                return "Tus problemas de pareja no deben trascender a otras áreas ya que seguramente se solucionarán tal como ha ocurrido en otras oportunidades. Si llegaran a trascender podrían intervenir terceras personas que entorpecerían la solución del conflicto.";
            }
        } else if (profileId.equals("virgo")) {
            if (isForSingles) {
                return "Es muy probable que tu soledad llegue a su fin, ya que se avecinan tiempos de cambio. Es posible que recuperes una relación con alguien de tu pasado, o de alguien que llega desde lejos. ¡Mantente alerta!";
            } else {
                return "Te encuentras muy vulnerable, esto puede volverte más susceptible de lo habitual y sentir que todo te afecta demasiado. Recuerda que es muy importante mantener una comunicación fluida entre ambos para evitar malentendidos.";
            }
        } else if (profileId.equals("libra")) {
            if (isForSingles) {
                return "Debes prestar atención a tu intuición, que te irá indicando si lo que se presenta es bueno o no para ti en el aspecto sentimental. Se avecinan tiempos de cambio emocionalmente hablando. ¡Escucha a tu corazón!";
            } else {
                return "Los problemas y discrepancias pueden afectar la relación, recuerda armarte de paciencia y mantener la cabeza fría a la hora de hablar para no empeorar la situación. Con un buen diálogo por parte de ambos todo puede solucionarse.";
            }
        } else if (profileId.equals("scorpio")) {
            if (isForSingles) {
                return "Es un momento ideal para todo lo relacionado a la amistad, sobre todo a lo que se refiere a nuevos contactos que has ido conociendo y que pueden ser mucho más interesantes de lo que pensabas, sobre todo en lo que a tu vida sentimental respecta.";
            } else {
                return "Es un buen momento para hacer cambios pertinentes en tu vida en general, sobre todo en el plano afectivo y también para tener una actitud positiva, pero recuerda siempre mirando hacia adelante y nunca hacia atrás.";
            }
        } else if (profileId.equals("sagittarius")) {
            if (isForSingles) {
                return "Eres una persona romántica por naturaleza que tiende a idealizar con cierta facilidad a la persona que debería estar a tu lado. Deberías mantener los pies en la tierra para no caer en errores del pasado.";
            } else {
                return "Probablemente descubras en tu pareja aspectos que habías ignorado hasta el momento o quizás sea el final de una crisis o de malentendidos. Recuerda mostrarte flexible y condescendiente como te gustaría que lo hagan contigo.";
            }
        } else if (profileId.equals("capricorn")) {
            if (isForSingles) {
                return "Probablemente estés en una especie de limbo, donde no es conveniente tomar decisiones. Sería mejor que esperes a ver qué es lo que realmente quieres hacer con tu vida, con el fin de no precipitarte, ya que luego podrías arrepentirte.";
            } else {
                return "Es un momento propicio para definir posturas o establecer objetivos o proyectos en común. Todo va a ser posible una vez que superes diferencias o desencuentros de días pasados, para ello es necesario mantener un buen diálogo.";
            }
        } else if (profileId.equals("aquarius")) {
            if (isForSingles) {
                return "Podrías entrar en un espiral de nostalgia, probablemente añorando tiempos pasados en los que estabas en pareja, que no acabas de dejar marchar. Trata de dar un cierre al pasado y enfocarte más en el futuro.";
            } else {
                return "Deberías organizar mejor tu tiempo en el día a día, de esta forma tendrás la oportunidad de disfrutar más la compañía de tu pareja. Recuerda lo importante de tener momentos a solas para alimentar la relación.";
            }
        } else if (profileId.equals("pisces")) {
            if (isForSingles) {
                return "Es probable que un exceso de recuerdos del pasado esté ocupando tu mente, y no te permitan ver lo que está ocurriendo en tu entorno, y mucho menos mirar hacia el futuro y ver otras posibilidades que estarías dejando escapar.";
            } else {
                return "Es probable que tu vida sentimental pase por una crisis que no vas a poder ignorar, para evitar daños futuros es conveniente guardar las formas, lo mejor sería que te alejes de cualquier punto de conflicto.";
            }
        }
        // An unknown id produces an empty string, the same as in the English method.
        return "";
    }

    /**
     * The French set has no isForSingles parameter, so singles and couples get the same text for a
     * given sign. It uses the same English sign ids and the same matching rules as the other two
     * methods.
     */
    private static String getDefaultContentFrench(String profileId) {
        // The id is matched exactly and case-sensitively; a null id throws NullPointerException
        // from equals().
        if (profileId.equals("aries")) {
            return "Dans votre sphère privée, la vie commune est absolument harmonieuse. Les personnes qui vous rencontrent ces jours-ci ont des réactions particulièrement positives à votre égard et vous trouvent extrêmement sympathique. Il vous est donc particulièrement facile de nouer de nouveaux contacts, si ce n'est peut-être de vous lier d'amitié pour la vie. Il se peut également que vous croisiez l'homme idéal";
        } else if (profileId.equals("taurus")) {
            return "Votre vie privée est complètement chamboulée en ce moment. Une façon d'agir réfléchie vous aidera. Ne commencez pas à heurter votre compagnon car ce sont également largement vos modes de comportement qui ne semblent pas toujours fonctionner. Si vous travaillez un peu sur vous-même, il vous sera plus facile de surmonter les obstacles et de vous organiser pour l'avenir.";
        } else if (profileId.equals("gemini")) {
            return "Vous êtes en ce moment envahi par un sentiment d'optimisme. Sortez dehors et découvrez le monde, rencontrez de nouvelles personnes et faites des choses que vous avez toujours voulu faire. Peut-être pouvez vous faire enfin le voyage dont vous rêvez depuis longtemps. Vous pourrez faire des expériences inoubliables qui vous accompagneront toute votre vie.";
        } else if (profileId.equals("cancer")) {
            return "Un petit orage se prépare au-dessus de votre tête. Au-delà de cela, il vous est plus difficile qu'à l'accoutumée de régler les conflits relationnels. Gardez-vous bien de répandre des accusations autour de vous et de blesser éventuellement votre compagnon . Regardez-vous toujours dans le miroir et réfléchissez à votre façon de penser bien ancrée en vous.";
        } else if (profileId.equals("leo")) {
            return "Veillez, dans votre insatisfaction avec vous-même, à ne pas blesser les autres ou même à ne pas vous créer d'ennemis de cette façon. Prenez plutôt cela comme une phase qui finira bien par passer. Votre compagnon  mais aussi vos amis et votre famille doivent avoir beaucoup de patience avec vous en ce moment. Pensez au jour où vos proches mettront votre propre patience à l'épreuve.";
        } else if (profileId.equals("virgo")) {
            return "Le destin semble prendre de nouveau quelques virages. Même si certaines querelles vous donnent à désespérer, considérez toujours ce type de confrontation comme une occasion d'en apprendre plus sur vous-même et sur ceux qui vous entourent. Ne retardez plus les discussions pour tirer les choses au clair\u00a0; il se peut que tout se termine bien en fin de compte.";
        } else if (profileId.equals("libra")) {
            return "Le monde extérieur attend que vous veniez le découvrir. Vous avez de l'énergie pour deux. Redécouvrez peut-être votre propre localité, votre propre ville, ou partez de nouveau en voyage. Peu importe ce que vous faites, vous vous rendrez compte que cela est deux fois plus plaisant avec votre compagnon ou un bon ami à vos côtés.";
        } else if (profileId.equals("scorpio")) {
            return "Le rapport avec les autres se révèle extrêmement difficile en ce moment. Vous vous sentez sans cesse incompris et le moindre déclencheur peut conduire à de grandes disputes. Vous allez peut-être essuyer ces jours-ci un refus inattendu et vous allez vous sentir un peu rejeté Vous verrez que ça vaut parfois la peine d'attendre car certains problèmes peuvent se régler d'eux-mêmes.";
        } else if (profileId.equals("sagittarius")) {
            return "Utilisez la période qui s'annonce pour renouer d'anciens contacts dans votre entourage familial. Vos efforts pour entretenir les liens familiaux sont accueillis par tous avec joie. Si de vieilles querelles persistent dans votre famille, alors le moment est venu d'y mettre fin. Que vous régliez le conflit entre deux camps ou que vous soyez vous-même concerné et fassiez le premier pas, il est temps d'enterrer la hache de guerre.";
        } else if (profileId.equals("capricorn")) {
            return "Les relations avec votre cercle d'amis vont s'intensifier. Vous réglerez sans problème les antagonismes et diffuserez en cela une atmosphère de tolérance et de sincérité qui se transmettra aussi aux autres. Peu importe ce que vous entreprendrez avec vos amis, cela se passera harmonieusement et renforcera la confiance mutuelle.";
        } else if (profileId.equals("aquarius")) {
            return "Dans votre entourage social, on vient aujourd'hui à vous en vous montrant une grande attention. Vous êtes épaulé de toutes parts et vous sentez en conséquence sûr de vous. Saisissez l'occasion pour aborder les sujets qui vous tiennent à cœur depuis longtemps. Vous pourrez ainsi provoquer des changements durables pour vous-mêmes et pour les autres\u00a0: des changements positifs.";
        } else if (profileId.equals("pisces")) {
            return "Même dans votre sphère privée, vous êtes aujourd'hui un conseiller très demandé Bien sûr, soutenir vos amis est une question d'honneur. Vous devriez cependant vous demander si les autres sont prêts à vous aider autant que vous le faites pour eux. Vous devriez absolument éviter les déséquilibres. Donner et recevoir de manière équilibrée est la seule garantie pour une amitié satisfaisante.";
        }
        // An unknown id returns an empty string, matching the English and Spanish fallback.
        return "";
    }
}
