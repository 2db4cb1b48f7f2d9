/*
 * Returns built-in horoscope texts chosen by language, zodiac sign id and either a content
 * category or a singles flag. Calls enter through the two public getDefaultContent overloads,
 * which compare the LanguageCodes code string against two-letter codes and delegate to one private
 * per-language table. Each table tests the same twelve lowercase sign ids with case-sensitive
 * equals, then a switch or a boolean test picks one string literal. No fields exist, so results
 * depend only on the arguments and calls need no set order. Unmatched signs or categories yield
 * the empty string, never null.
 */
package com.pribevia.horoscope.content;

/**
 * Has only static methods and no fields. Every result is a string literal or a compile-time join
 * of literals, so repeated calls with equal arguments return the same interned String instance,
 * and because String is immutable no caller can alter the text another caller later receives.
 */
public final class DefaultValueManager {

    // Get content in english
    private static String getDefaultContentEnglish (ContentCategories contentCategory, String profileId)
    {
        // Sign ids are compared with case-sensitive equals called on the argument, so "Aries" or
        // "aries " matches no arm and the method falls through to the empty-string return at its
        // end. Because equals is invoked on profileId itself, a null id throws
        // NullPointerException at this first test, before the category is ever looked at.
        if (profileId.equals("aries"))
        {
            // Switching on a null contentCategory throws NullPointerException. A non-null category
            // with no case label in this block ends the switch without a return; control then
            // skips every remaining else-if arm, because one arm already matched, and reaches the
            // final return of the empty string.
            switch (contentCategory)
            {
                // Case labels name the ContentCategories constants directly, so renaming a
                // constant breaks the labels in all forty-eight switches, twelve per language.
                case General:
                    // Aries => General
                    return "Some of the recommended activities for today are those related to home improvement and cleaning. " +
                            "Start with what's urgent.";
                // The General text just above is two literals joined with +; both are constants,
                // so the join happens at compile time and costs nothing per call. The space before
                // the closing quote of the first piece is what keeps the two sentences apart in
                // the returned string, so it must survive any edit that splits or merges these
                // pieces.
                case Wealth:
                    // Aries => Wealth
                    return "It is true that your financial situation has gotten better but it would be good not to forget that a penny saved is a penny earned.";
                // This Love text serves category requests only. English singles and couples texts
                // come from the boolean overload of this method further down, so a call to
                // getDefaultContent with a boolean never reaches this switch, and rewording this
                // sentence does not change what singles or couples are shown.
                case Love:
                    // Aries => Love
                    return "According to statistics, the workplace is a good place to find love. You will realize someone has been noticing you.";
                // Each sign block here has exactly four labels, General, Wealth, Love and Welfare,
                // and every label ends in return, so there is no fall-through between labels and
                // their order inside a block has no effect on which text comes back.
                case Welfare:
                    // Aries => Welfare
                    return "Don't be so close-minded. People around you can teach you different ways of seeing and facing life.";
            }
        }
        else if (profileId.equals("taurus"))
        {
            // Arms are tried top to bottom, so a taurus request costs two equals calls before its
            // switch runs, gemini three, and so on; pisces and any unknown id each cost twelve.
            // With twelve fixed ids the chain stays short, but a new id appended at the end would
            // take the longest path of all.
            switch (contentCategory)
            {
                case General:
                    // Taurus => General
                    return "Today will be a quiet day. Visit a friend or family member. They will deliver some news that will make everything better.";
                case Wealth:
                    // Taurus => Wealth
                    return "Do not try to make money at any price. Working too hard will only damage your health and will push you away from those who love you.";
                case Love:
                    // Taurus => Love
                    return "Your partner demands your presence and should. If you continue to dedicate all of your time to work, you might soon become single again.";
                case Welfare:
                    // Taurus => Welfare
                    return "Back pains won't stop and it would be good for you to see your family doctor. Do not worry, this is only temporary.";
            }
        }
        else if (profileId.equals("gemini"))
        {
            // Worked trace: getDefaultContent with a code other than ru, fr or es, category Love
            // and id "gemini" lands in this method, fails the aries and taurus tests, matches here
            // on the third comparison, and returns the Love literal below without looking at any
            // later arm.
            switch (contentCategory)
            {
                case General:
                    // Gemini => General
                    return "Unusual events will bring renewed energies. Your optimism will change and you will want to start new things. Go ahead.";
                case Wealth:
                    // Gemini => Wealth
                    return "Do not be afraid or ashamed if you need to ask for financial help . Go to your closer friends or family.";
                case Love:
                    // Gemini => Love
                    return "Your relationship is going well. This is the time to start new common and long term projects.";
                case Welfare:
                    // Gemini => Welfare
                    return "Only by setting clear goals you will show the strength inside you. Face your obstacles with no fears.";
            }
        }
        else if (profileId.equals("cancer"))
        {
            // Texts are handed back exactly as written, with no placeholders, trimming or
            // formatting applied anywhere in this class, so whatever punctuation and spacing a
            // literal carries, including spacing at either end, is exactly what the caller
            // receives and displays.
            switch (contentCategory)
            {
                case General:
                    // Cancer => General
                    return "There will be some internal conflicts as a result of not knowing what decision to make in regards to your financials. Think carefully.";
                case Wealth:
                    // Cancer => Wealth
                    return "You enjoy taking risks in business and there are no limits to you. Be careful, this time your strategy may go wrong.";
                case Love:
                    // Cancer => Love
                    return "It is now time to leave your past where it should be. Get together with friends and you'll see how much you'll enjoy.";
                case Welfare:
                    // Cancer => Welfare
                    return "The advice you will receive from an elderly man will provide the wisdom you needed. Do not forget about what he said and put it into practice.";
            }
        }
        else if (profileId.equals("leo"))
        {
            // Sign blocks are independent of each other. Supporting a new id means adding an arm
            // to each of the ten private table methods; any method left without it returns the
            // empty string for that id instead of throwing, so the gap would surface only as an
            // empty result for that language.
            switch (contentCategory)
            {
                case General:
                    // Leo => General
                    return "You will end a long fight with one of your family members. You will soon realize it makes no sense to fight any more.";
                case Wealth:
                    // Leo => Wealth
                    return "Pay close attention to the dreams you've had lately. Here you could find the key to some games of chance.";
                case Love:
                    // Leo => Love
                    return "Loneliness is coming to an end. Get ready to find a potential love today.";
                case Welfare:
                    // Leo => Welfare
                    return "Do not let despair destroy your will to face challenges. Trust your skills completely.";
            }
        }
        else if (profileId.equals("virgo"))
        {
            // Virgo is the sixth arm: a virgo request fails five comparisons, aries through leo,
            // before this switch chooses one of its four texts. Every table in the class lists the
            // ids in this same order, so the same six-step path is followed whichever language is
            // selected.
            switch (contentCategory)
            {
                case General:
                    // Virgo => General
                    return "There will be some drastic changes you didn't expect. Try to reorganize your life to adapt to new situations. Do not despair.";
                case Wealth:
                    // Virgo => Wealth
                    return "Do not try shortcut your projects. You can surely reach your goal if you go slowly; do not rush.";
                case Love:
                    // Virgo => Love
                    return "Your jealousy is completely unjustified. It is time to leave room for trust or else you'll ruin everything.";
                case Welfare:
                    // Virgo => Welfare
                    return "You are going through a time of confusion and hesitation. Seek inside you; there you will find the answers you need to move on.";
            }
        }
        else if (profileId.equals("libra"))
        {
            // Worked trace: a code of "de" with category Welfare and id "libra" matches none of
            // the ru, fr or es tests in the category overload, so it arrives here and returns the
            // English Libra Welfare sentence; German text is reachable only through the boolean
            // overload.
            switch (contentCategory)
            {
                case General:
                    // Libra => General
                    return "Today will be a day of great contrast. Sentimentally, it will be a great day where there will be many progresses. In terms of work, your day will be terrible.";
                case Wealth:
                    // Libra => Wealth
                    return "Try not to fall for the simplicity of flatterers at work. Let yourself be known for your hard work and dedication.";
                case Love:
                    // Libra => Love
                    return "Do not waste your time planning your future. Experience what you have for as long as you have it. Seize the opportunity.";
                case Welfare:
                    // Libra => Welfare
                    return "Do not put off your personal goals for too long. If you are not careful, life will pass you by.";
            }
        }
        else if (profileId.equals("scorpio"))
        {
            // Worked trace: category Wealth with id "scorpio" fails seven comparisons, matches
            // this eighth arm, and the Wealth label returns immediately; the General, Love and
            // Welfare labels of the same block are never evaluated on that call.
            switch (contentCategory)
            {
                case General:
                    // Scorpio => General
                    return "Today is a day for big decisions. You will need to decide on a course of action that meets the needs of the future you want.";
                case Wealth:
                    // Scorpio => Wealth
                    return "You will need to surrender to routine and work full time on your new job even if this is not what you always expected.";
                case Love:
                    // Scorpio => Love
                    return "Do not give in to the games of that ill-intended ex love. Stick to your relationship and leave the past behind.";
                case Welfare:
                    // Scorpio => Welfare
                    return "Do not let your impulses control who you are. Especially, when they hurt people around you. Control them.";
            }
        }
        else if (profileId.equals("sagittarius"))
        {
            switch (contentCategory)
            {
                case General:
                    // Sagittarius => General
                    return "Do not wait for opportunities to fall on your lap. It is time to start acting towards the project you've put off.";
                case Wealth:
                    // Sagittarius => Wealth
                    return "The financial issues that have been bothering you for so long will soon end as a result of the actions of someone you know.";
                case Love:
                    // Sagittarius => Love
                    return "Your hunch was right. The connection you feel with that close person is real. Do something soon or else you will lose that person.";
                case Welfare:
                    // Sagittarius => Welfare
                    return "A weekly massage session may help you get over the body stress and tiredness you've felt for some time.";
            }
        }
        else if (profileId.equals("capricorn"))
        {
            // Capricorn is the tenth arm; a request for it passes nine failed equals calls first,
            // and the outcome depends only on the exact id string, never on which language table
            // the same id was sent to before.
            switch (contentCategory)
            {
                case General:
                    // Capricorn => General
                    return "You will experience many setbacks as a result of the incompetence of the professionals around you. Show your dissatisfaction.";
                case Wealth:
                    // Capricorn => Wealth
                    return "Your bosses will unjustly roast you. Do not get mad; just show them how wrong they are.";
                case Love:
                    // Capricorn => Love
                    return "Today is the day you were so frightened of. You will need to make a decision regarding the direction you want to give to your love life. Be careful with this.";
                case Welfare:
                    // Capricorn => Welfare
                    return "Even absolute freedom has a price. People who do not want to get attached to anything will have nothing to hold on to when misfortune strikes.";
            }
        }
        else if (profileId.equals("aquarius"))
        {
            switch (contentCategory)
            {
                case General:
                    // Aquarius => General
                    return "You will need to change some of your habits if you want to guarantee success when it comes to love. There will be no other way get along with that person.";
                case Wealth:
                    return "You will have to improve your knowledge to keep up with your workmates. Do not let competition get ahead ";
                case Love:
                    // Aquarius => Love
                    return "Do not leave out the love of your life because of your heavy workload. Give yourself a moment to enjoy. ";
                case Welfare:
                    // Aquarius => Welfare
                    return "There are times when loneliness can be good company, especially since they can make us think. Seize that opportunity.";
            }
        }
        else if (profileId.equals("pisces"))
        {
            // Pisces is the last id tested. When this test also fails, none of the twelve arms has
            // run and control goes straight to the empty-string return below, which is also where
            // a null-free but unrecognised id ends up.
            switch (contentCategory)
            {
                case General:
                    // Pisces => General
                    return "Fear and insecurity are keeping you from giving everything in your relationship. You will need to leave your fears aside.";
                case Wealth:
                    // Pisces => Wealth
                    return "Today will be a perfect day to attend training seminars and courses. You will be more focused today.";
                case Love:
                    // Pisces => Love
                    return "Be patient with your partner's habits. Do not try to make your partner the same as you. On the contrary, appreciate your differences. ";
                case Welfare:
                    // Pisces => Welfare
                    return "Try not to take your anger and frustration on your loved ones only because they are close or because you know you can just do it. Appreciate their presence.";
            }
        }

        // The empty string here is the shared result for an unknown id and for a known id whose
        // switch had no label for the category; callers cannot tell those two cases apart from the
        // value and should test isEmpty rather than null, since null is never returned.
        return "";
    }

    /**
     * Mirrors the English category table arm for arm and label for label, with the same sign order
     * and the same General, Wealth, Love, Welfare label order, so the same arguments pick the
     * matching Spanish sentence. The category overload reaches it only when the code string equals
     * "es" exactly.
     */
    private static String getDefaultContentSpanish (ContentCategories contentCategory, String profileId)
    {
        // Accented letters, ñ and inverted punctuation in these literals are typed directly rather
        // than as Unicode escape sequences, so they come out right only when the source file is
        // compiled with the character encoding it was saved in; the German, Dutch and Portuguese
        // tables avoid that dependence by writing escapes.
        if (profileId.equals("aries"))
        {
            switch (contentCategory)
            {
                case General:
                    // Aries => General
                    return "Las tareas más recomendables para este día son las reformas en el hogar o la limpieza general. Comienza por lo más urgente.";
                case Wealth:
                    // Aries => Wealth
                    return "Es cierto que tu situación económica ha mejorado, pero sería bueno no olvidar que el ahorro es la base de la fortuna. ";
                case Love:
                    // Aries => Love
                    return "Según las estadísticas, el lugar de trabajo es buen lugar para encontrar el amor. Te darás cuenta que alguien se está fijando en ti.";
                case Welfare:
                    // Aries => Welfare
                    return "No seas tan cerrado en tus pensamientos. La gente que te rodea puede enseñarte diferentes formas de ver y enfrentar la vida.";
            }
        }
        else if (profileId.equals("taurus"))
        {
            // Worked trace: code "es", category Welfare, id "taurus" fails the aries test, matches
            // this second arm, and the Welfare label returns its sentence; any other of the four
            // categories on the same arm returns one of the other three sentences instead.
            switch (contentCategory)
            {
                case General:
                    // Taurus => General
                    return "La jornada se presenta tranquila, visita a un pariente o amigo que tendrá una noticia para darte, y te pondrá viento en popa.";
                case Wealth:
                    // Taurus => Wealth
                    return "No procures hacer dinero a cualquier precio. Abusar del trabajo sólo terminará perjudicando tu salud y alejándote de los tuyos.";
                case Love:
                    // Taurus => Love
                    return "Tu pareja te reclama y tiene razón para hacerlo. Si sigues dedicando tu tiempo sólo al trabajo, puede que pronto vuelvas a la soltería.";
                case Welfare:
                    // Taurus => Welfare
                    return "Los dolores de espalda no paran y sería bueno que visites a tu médico de cabecera. No te preocupes, es algo pasajero.";
            }
        }
        else if (profileId.equals("gemini"))
        {
            switch (contentCategory)
            {
                case General:
                    // Gemini => General
                    return "Hechos insólitos acarrean energías renovadas. Tu optimismo cambiará y tendrás ganas de comenzar cosas nuevas. Adelante.";
                case Wealth:
                    // Gemini => Wealth
                    return "Si tienes que pedir ayuda económica no sientas vergüenza ni temor. Acude a tus amigos o familiares más cercanos.";
                case Love:
                    // Gemini => Love
                    return "Tu relación de pareja marcha muy bien. Este es el momento para comenzar a pensar en proyectos en común y a largo plazo.";
                case Welfare:
                    // Gemini => Welfare
                    return "Sólo estableciéndote metas claras conseguirás manifestar la fortaleza que llevas dentro. Enfrenta los obstáculos sin miedo.";
            }
        }
        else if (profileId.equals("cancer"))
        {
            // Cancer is the fourth arm in this table too, so a Spanish cancer request costs four
            // comparisons, exactly like its English counterpart; the tables differ only in the
            // returned text, not in the path taken to reach it.
            switch (contentCategory)
            {
                case General:
                    // Cancer => General
                    return "Sufrirás algunos conflictos internos a causa de no saber qué determinación tomar respecto de tu economía. Reflexiona con calma.";
                case Wealth:
                    // Cancer => Wealth
                    return "Te gusta correr riesgos en los negocios y para ti no existen limitaciones. Pero cuidado, esta vez puede fallarte la estrategia.";
                case Love:
                    // Cancer => Love
                    return "Ya es tiempo de dejar el pasado donde debe estar. Organiza una salida con amigos, verás cómo la disfrutarás.";
                case Welfare:
                    // Cancer => Welfare
                    return "Los consejos de un anciano aportarán la cuota de sabiduría que tu vida estaba necesitando. No olvides lo que te diga y ponlo en práctica.";
            }
        }
        else if (profileId.equals("leo"))
        {
            switch (contentCategory)
            {
                case General:
                    // Leo => General
                    return "Pondrás fin a una larga contienda con uno de tus familiares. Te darás cuenta que no tiene sentido mantenerse peleando.";
                // Each case body must end in its return. If the return under this Wealth label
                // were removed, the label would fall through into Love, and a Leo Wealth request
                // would silently receive the Leo Love sentence instead of an empty result or an
                // error.
                case Wealth:
                    // Leo => Wealth
                    return "Presta mucha atención a los sueños que has tenido últimamente. En ellos podría estar la clave para ciertos juegos de azar.";
                case Love:
                    // Leo => Love
                    return "La soledad en tu vida esta punto de acabar. Prepárate para encontrar a una pareja potencial durante el día de hoy.";
                case Welfare:
                    // Leo => Welfare
                    return "No permitas que la desesperación haga mella en tu fuerza de voluntad cuanto te enfrentes a difíciles retos. Confía plenamente en tus habilidades.";
            }
        }
        else if (profileId.equals("virgo"))
        {
            switch (contentCategory)
            {
                case General:
                    // Virgo => General
                    return "Aparecerán cambios drásticos que no tenías previstos. Trata de reacomodar tu vida a las nuevas situaciones, no desesperes.";
                case Wealth:
                    // Virgo => Wealth
                    return "No pretendas encontrar atajos para tus proyectos. A paso lento pero seguro estás llegando a la meta, no te apresures.";
                case Love:
                    // Virgo => Love
                    return "Los celos hacia tu pareja no tienen razón de ser. Es tiempo de darle lugar a la confianza, o terminarás por arruinarlo todo.";
                case Welfare:
                    // Virgo => Welfare
                    return "Atraviesas por un período de confusión e indecisión. Bucea en tu interior, allí hallarás las respuestas que necesitas para seguir.";
            }
        }
        else if (profileId.equals("libra"))
        {
            // Worked trace: code "es", category General, id "libra" passes six failed tests,
            // matches this seventh arm and returns its General sentence; the same request with id
            // "LIBRA" fails all twelve tests and gets the empty string, not the English text.
            switch (contentCategory)
            {
                case General:
                    // Libra => General
                    return "Día de contrastes absolutos. Gran día a nivel sentimental, con muchos progresos en la pareja. Terrible a nivel laboral.";
                case Wealth:
                    // Libra => Wealth
                    return "Evita caer en las garras del facilismo adulador en tu entorno laboral. Que se te reconozca por tu esfuerzo y dedicación.";
                case Love:
                    // Libra => Love
                    return "No pierdas tu tiempo planificando muy a futuro. Vive las cosas que tienes mientras estén a tu lado. Aprovéchalas.";
                case Welfare:
                    // Libra => Welfare
                    return "No pospongas por demasiado tiempo en el futuro la conclusión de tus metas a nivel personal. Si no prestas atención, la vida se te pasará de largo.";
            }
        }
        else if (profileId.equals("scorpio"))
        {
            switch (contentCategory)
            {
                case General:
                    // Scorpio => General
                    return "Día de decisiones muy importantes. Tendrás que elegir el curso de acción que más se adecue al futuro que estas buscando.";
                case Wealth:
                    // Scorpio => Wealth
                    return "Tendrás que entregarte a la rutina y dedicarte full time a tu nuevo trabajo, aunque este no sea el que siempre esperaste.";
                case Love:
                    // Scorpio => Love
                    return "No te permitas ceder ante las trampas de un ex amor malintencionado. Apégate a tu relación actual y deja el pasado de lado.";
                case Welfare:
                    // Scorpio => Welfare
                    return "No dejes que tus impulsos te gobiernen completamente. Sobre todo si ellos llevan a lastimar a aquellos que tienes cerca. Contrólalos.";
            }
        }
        else if (profileId.equals("sagittarius"))
        {
            // Sagittarius is the ninth arm. As in every block, a category without a label here
            // would leave the switch and jump past the remaining three arms straight to the final
            // return.
            switch (contentCategory)
            {
                case General:
                    // Sagittarius => General
                    return "No esperes que las oportunidades caigan del cielo. Es hora de comenzar a proceder para concretar ese proyecto que viene demorado.";
                case Wealth:
                    // Sagittarius => Wealth
                    return "Los problemas económicos que hace tiempo no te dejan dormir, se resolverán pronto, por la acción de alguien conocido.";
                case Love:
                    // Sagittarius => Love
                    return "Tu pálpito era correcto, la conexión que sientes con esa persona cercana es real. Pero actúa pronto o la perderás.";
                case Welfare:
                    // Sagittarius => Welfare
                    return "Una sesión semanal de masajes puede ayudarte a superar ese malestar corporal y fatiga que vienes sintiendo últimamente. ";
            }
        }
        else if (profileId.equals("capricorn"))
        {
            switch (contentCategory)
            {
                case General:
                    // Capricorn => General
                    return "Te verás arrastrado a infinidad de retrasos debido a la incompetencia de profesionales a tu alrededor. Muestra tu descontento.";
                case Wealth:
                    // Capricorn => Wealth
                    return "Sin culpa alguna serás el blanco de reprimendas por parte de tus superiores. No de irrites, solo muéstrales su error.";
                case Love:
                    // Capricorn => Love
                    return "Hoy es el día que tanto temías. Tendrás que tomar una decisión respecto a que rumbo darle a tu vida sentimental. Prudencia.";
                case Welfare:
                    // Capricorn => Welfare
                    return "Hasta la libertad absoluta tiene su precio. Quien procura no apegarse a nada, tampoco tiene de que aferrarse cuando la desventura lo alcanza.";
            }
        }
        else if (profileId.equals("aquarius"))
        {
            // Aquarius is the eleventh arm, so only pisces and unknown ids take a longer route
            // through this chain than an aquarius request does.
            switch (contentCategory)
            {
                case General:
                    // Aquarius => General
                    return "Tendrás que cambiar ciertas costumbres para garantizarte el éxito a nivel sentimental. No habrá otra forma de congeniar.";
                case Wealth:
                    // Aquarius => Wealth
                    return "Tendrás que mejorar tus conocimientos para mantenerte a la par de tus pares laborales. No permitas que la competencia te supere.";
                case Love:
                    // Aquarius => Love
                    return "No relegues al amor de tu vida solo por tener una agenda laboral muy apretada. Date un momento para experimentarlo.";
                case Welfare:
                    // Aquarius => Welfare
                    return "Existen momentos en los que la soledad puede ser una buena compañía, sobre todo por su capacidad de hacernos reflexionar. Aprovéchala.";
            }
        }
        else if (profileId.equals("pisces"))
        {
            switch (contentCategory)
            {
                case General:
                    // Pisces => General
                    return "El temor y la inseguridad están provocando que no des todo lo que tienes en la pareja. Tendrás que desmitificar tus miedos.";
                case Wealth:
                    // Pisces => Wealth
                    return "Jornada perfecta para asistir a seminarios y cursos de capacitación, pues contarás con un alto grado de concentración.";
                case Love:
                    // Pisces => Love
                    return "Se tolerante con los hábitos y costumbres de tu pareja. No procures que sea igual a ti, valórala por ser diferente.";
                case Welfare:
                    // Pisces => Welfare
                    return "Busca no descargar tu ira y frustración con tus seres queridos solo porque están más cerca o porque sabes que puedes hacerlo. Valóralos.";
            }
        }

        // Same empty-string result as the English table for an unknown id or an unlabeled
        // category. The category overload returns it unchanged, so a Spanish miss does not retry
        // the English table; the English fallback applies only to unmatched language codes.
        return "";
    }

	/**
	 * Returns the built-in French text for the given sign and category, or an empty string when none matches.
	 */
	private static String getDefaultContentFrench(final ContentCategories 	contentCategory,
										  final String 			profileId){
		// The French table tests ids in the same order as the other tables but writes each case as
		// a one-line label and return, and lists Love before Wealth; since every label returns at
		// once, that order does not affect which text is chosen for a given category.
		if (profileId.equals("aries")){
			// The switch rules match the other tables: a null category throws
			// NullPointerException, and a non-null category without a label leaves this switch,
			// skips the remaining else-if arms and reaches the empty-string return.
			switch(contentCategory){
			case General: return "Les tâches les plus recommandées pour la journée d'aujourd'hui sont le grand ménage ou la décoration. Commencez par le plus urgent.";
			case Love: return "Selon les statistiques, le lieu de travail est un bon endroit pour trouver un partenaire de vie. Regardez autour de vous.";
			case Wealth: return "C'est un fait que votre situation économique s'est améliorée. Mais n'oubliez pas d'économiser pour assurer votre sécurité.";
			case Welfare: return "Ne soyez pas si fermé dans vos pensées. Les personnes qui vous entourent sont susceptibles de vous enseigner différentes manière de vivre.";
			}
		}else if(profileId.equals("taurus")){
			switch(contentCategory){
			case General: return "La journée s'annonce tranquille, vous vous rendez chez un parent ou un ami qui aura une bonne nouvelle à vous raconter et vous mettra le vent en poupe.";
			case Love: return "L'autre se plaint de vous et il a raison en certains points. Si vous ne dédiez du temps qu'au travail comment pourrait-il en être autrement?";
			case Wealth: return "Ne cherchez pas à faire de l'argent à tout prix. En abusant au travail vous terminerez surtout par user votre santé et vous éloigner de vos proches.";
			case Welfare: return "Vos douleurs dans le dos ne passent pas et il serait temps d'aller consulter un spécialiste pour cela. Avez vous essayez un énergéticien?";
			}
		}else if(profileId.equals("gemini")){
			switch(contentCategory){
			case General: return "Des faits insolites vous apporteront une énergie nouvelle. Votre optimisme changera et vous aurez le désir d'entreprendre des choses nouvelles!";
			case Love: return "Votre couple va très bien. Vous commencez à planifier des projets en commun et vous souriez à la vie.";
			case Wealth: return "Si vous devez demander une aide économique, ne sentez pas de honte à cela. L'argent comme l'énergie est de tous, et il doit circuler librement.";
			case Welfare: return "C'est seulement en vous posant des buts clairs et précis que vous arriverez à manifester cette puissance que vous avez en vous. Affrontez les obstacles sans peur.";
			}
		}else if(profileId.equals("cancer")){
			// Worked trace: code "fr", category Wealth, id "cancer" fails three comparisons,
			// matches this fourth arm, and the third label in this block, Wealth, returns its
			// sentence even though it comes after Love in the listing.
			switch(contentCategory){
			case General: return "Des conflits internes naissent en vous et vous ne savez quelles décisions prendre sur le plan économique. Recentrez-vous d'urgence.";
			case Love: return "Il est temps de laisser le passé derrière vous. Sortez avec vos amis, prenez du bon temps!";
			case Wealth: return "Vous aimez les risques en affaire et en cela vous ne connaissez pas de limites. Mais faites bien attention, cette fois-ci la stratégie n'est peut-être pas la bonne.";
			case Welfare: return "Les conseils d'un ancien vous apporteront la part de sagesse dont vous aviez besoin en ce moment. Méditez ses paroles et mettez-les en pratique!";
			}
		}else if(profileId.equals("leo")){
			switch(contentCategory){
			case General: return "Vous mettrez fin à une longue mésentente avec un de vos familier. Vous vous rendrez compte qu'il n'y a aucun sens à continuer dans cette direction.";
			case Love: return "Vous pourrez bientôt dire au revoir à la solitude. Vous rencontrerez quelqu'un d'important aujourd'hui.";
			case Wealth: return "Faites bien attention aux rêves que vous avez ces derniers temps. Les rêves peuvent paraître obscurs, mais ils sont une tentative de dialogue de l'autre côté de vous-même. Allez à l'exploration!";
			case Welfare: return "Ne laissez pas le désespoir rompre cette force de volonté que vous avez au fond de vous lorsque vous vous trouvez confronté à des difficultés. Croyez en vous!";
			}
		}else if(profileId.equals("virgo")){
			switch(contentCategory){
			case General: return "Apparaissent des changements profonds non prévus. Essayez de vous adapter au mieux à la nouvelle situation sans vous plaindre.";
			case Love: return "Votre jalousie n'a pas de raison d'être. Faites confiance et vous gagnerez beaucoup plus que ce que vous donnerez!";
			case Wealth: return "Ne pensez pas pouvoir trouver des raccourcis faciles pour vos projets. Vous irez d'un pas lent, mais sûr, et vous arriverez au but.";
			case Welfare: return "Vous traversez une période de doutes et de confusions. Plongez dans votre intérieur, c'est là que ce trouvent les réponses, c'est là que ce trouve le secret.";
			}
		}else if(profileId.equals("libra")){
			switch(contentCategory){
			case General: return "Jour de grands contrastes. De grands moments dans le couple, avec beaucoup de progrès, mais une pesanteur horrible au travail.";
			case Love: return "Ne perdez pas votre temps en planifiant tout sur le long terme. Par le passé vous vous êtes déjà rendu compte qu'on ne peut pas tout maîtriser. Laissez venir et profitez du présent!";
			case Wealth: return "Ne tombez pas dans les griffes séduisantes de la facilité dans votre entourage professionnel. Qu'on vous reconnaisse pour votre effort et votre justesse.";
			case Welfare: return "Ne remettez pas toujours à plus tard la résolution de vos objectifs personnels. Car sinon, sans vous en rendre compte, le bus de la vie passera sans que vous vous en rendiez compte et vous resterez à quai.";
			}
		}else if(profileId.equals("scorpio")){
			switch(contentCategory){
			case General: return "Journée de discussions importantes. Vous aurez à choisir les actions les plus appropriées pour atteindre vos objectifs à long terme.";
			case Love: return "Ne tombez pas dans le piège d'un ex-amour malintentionné. Restez droit dans vos bottes et laissez passer l'orage.";
			case Wealth: return "Vous devrez vous rendre face à la routine et accepter de travailler à plein temps à votre nouvelle activité.";
			case Welfare: return "Ne permettez pas que vos impulsions vous dominent entièrement. N'oubliez pas que c'est à vous de maîtriser l'énergie, pas le contraire. Faites attention à ne blesser personne.";
			}
		}else if(profileId.equals("sagittarius")){
			// Sagittarius again sits ninth; every French block has all four labels, so for the
			// four categories used here a known id always yields a non-empty text, and only an
			// unknown id produces the empty string.
			switch(contentCategory){
			case General: return "N'attendez pas que les opportunités vous tombent du ciel. Est venue l'heure de commencer à concrétiser ce projet qui vous tient à cœur depuis si longtemps.";
			case Love: return "Votre palpitation a eu raison de vous, la connexion que vous sentez avec cette personne proche de vous est réelle. Mais vous devrez agir vite ou vous la perdrez.";
			case Wealth: return "Les problèmes économiques qui ne vous laissent pas dormir depuis quelques temps trouveront bientôt une issue positive.";
			case Welfare: return "Une séance de massage par semaine peut vous aider à dépasser ce mal-être physique qui vous gâche la vie depuis quelque temps.";
			}
		}else if(profileId.equals("capricorn")){
			switch(contentCategory){
			case General: return "Vous vous verrez mis en retard par une infinité de facteurs aujourd'hui. Prenez patience.";
			case Love: return "Voici venu le jour que vous aviez tant redouté. Vous devrez prendre une décision à savoir quel sens vous voulez donner à votre vie sentimentale. Agissez avec prudence.";
			case Wealth: return "Alors que vous n'êtes en rien coupable, vous serez amené à être la tête de turc de vos supérieurs. Patience, ils comprendront bientôt leur erreurs.";
			case Welfare: return "Même la liberté absolue connaît un prix. Quand quelqu'un cherche à se détacher de tout dans la vie, il doit être prêt à affronter toute sorte de situations.";
			}
		}else if(profileId.equals("aquarius")){
			switch(contentCategory){
			case General: return "Vous devrez apprendre à changer certaines habitudes pour vous assurer le succès sur le plan sentimental. Vous n'avez pas le choix.";
			case Love: return "Ne rejetez pas l'amour de votre vie seulement parce que vous avez beaucoup de travail à faire. Donnez vous du temps pour vivre des expériences nouvelles.";
			case Wealth: return "Vous devrez améliorer vos connaissance pour vous maintenir à niveau avec vos collègues. Ne laissez pas la concurrence vous dépasser.";
			case Welfare: return "Il existe des moments pendant lesquels la solitude est de bonne compagnie. Elle nous aide à réfléchir sur nous-même. Taisez le mental et méditez.";
			}
		}else if(profileId.equals("pisces")){
			switch(contentCategory){
			case General: return "La peur et le manque de sécurité font que vous ne donnez pas tout dans le couple. Apprenez à vous défaire de ce qui n'est pas essentiel.";
			case Love: return "Soyez tolérant face aux habitudes et coutumes de l'autre. Ne faites pas en sorte qu'il soit pareil que vous mais valorisez plutôt ses différences.";
			case Wealth: return "Une bonne journée pour participer à des séminaires ou à des cours de formation, car vous êtes hautement concentré.";
			case Welfare: return "Cherchez à ne pas ouvrir les vannes de la colère et de la frustration avec les personnes que vous chérissez pour la seule raison qu'ils sont là où vous êtes. Apprenez plutôt à distribuer l'amour autour de vous.";
			}
		}
		
		// This table serves category requests only. The boolean overload sends "fr" to the
		// separate one-argument French method, whose texts are unrelated to these, so editing a
		// sentence here changes nothing for singles or couples requests, and the reverse holds
		// too.
		return "";
	}

    /**
     * Returns the Russian default text for the given profile and content category,
     * or an empty string when nothing matches.
     */
    private static String getDefaultContentRussian(ContentCategories contentCategory, String profileId) {
        // Starts as the empty string so that an unmatched id, or a category with no label in the
        // matched block, returns "" like the other tables. Each case below assigns it once and
        // breaks, and the method keeps a single exit at its end instead of returning from inside
        // the cases.
        String content = "";

        if (profileId.equals("aries")) {
            // Worked example of why each break matters: for aries with General, if the breaks were
            // absent, control would run on through the Love, Wealth and Welfare assignments and
            // the method would return the Welfare sentence instead of the General one.
            switch (contentCategory) {
                case General:
                    content = "Рекомендации на сегодня - генеральная уборка или ремонт. Решайте сами, что надо делать раньше.";
                    break;
                // Russian Love texts do double duty. The boolean overload, for the code "ru",
                // calls this method with ContentCategories.Love whatever isForSingles is, so any
                // edit to a Love sentence here also changes what Russian singles and couples are
                // shown.
                case Love:
                    // Long sentences are split across lines with a leading +; both operands are
                    // literals, so the joined string is still a compile-time constant. The space
                    // inside the first piece, after the comma here, keeps the words apart once the
                    // pieces are joined.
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
            // Worked trace: code "ru", category Wealth, id "gemini": the third arm matches, the
            // Wealth label assigns its two-piece sentence, the break leaves the switch, control
            // skips the remaining arms, and the method returns content at its end.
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
            // Leo is the fifth arm; a Russian leo request with Love is also what the boolean
            // overload issues for "ru" and "leo", so this block answers both the category call and
            // every Russian singles or couples call for that sign.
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
                        "Ваша ревность совершенно необоснованна. "
                        + "Пора довериться, иначе вы всё испортите.";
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
            // Worked trace: category Welfare, id "libra" matches the seventh arm, assigns the last
            // of its four texts and breaks; a category outside the four labels leaves content at
            // "" and returns that.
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
            // Every Russian block assigns content at most once, since each assignment is followed
            // by break; the value returned therefore always comes from the block of the matched id
            // and never mixes text from two labels.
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
            // Pisces is the last arm. Unlike the Turkish method, no final else is needed here,
            // because content already holds "" from its declaration when no arm matches.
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

        // Single exit point for every path in this method, matched or not; the result is whatever
        // the one assignment left, or "" when no label ran.
        return content;
    }

    /**
     * Overload chosen by parameter types: a boolean in place of a category selects between two
     * texts per sign, the first when isForSingles is true and the second, written for readers with
     * a partner, when it is false. It receives every code the boolean public overload does not
     * list.
     */
    private static String getDefaultContentEnglish(boolean isForSingles, String profileId) {
        if (profileId.equals("aries")) {
            // The flag is tested only after the id has matched, so an unknown id never reaches a
            // flag test and costs the same twelve comparisons for singles and couples alike.
            if (isForSingles) {
                return "Tonight trust your own inner strength and sex appeal because you can meet someone interesting, not only for a temporary relationship, but someone with whom to begin to share serious things. Good things are about to begin!";
            } else {
                return "It may be a good time for a celebration, for you and your partner, the person who helped you make it happen. Do yourself a favor and take a night off! Dinner with friends or a quiet evening alone, make it happen, the relationship will be further strengthened.";
            }
        } else if (profileId.equals("taurus")) {
            // Worked trace: ("taurus", true) fails the aries test, matches this second arm, takes
            // the singles branch and returns its text; ("taurus", false) follows the same two
            // comparisons and then the else branch.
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
            // Worked trace: ("leo", false) fails four comparisons, matches this fifth arm, skips
            // the singles branch and returns the partner text in its else branch; ("leo", true)
            // takes the first branch of the same arm.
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
            // Capricorn is the tenth arm; both of its branches return, so nothing after this
            // if-else pair ever runs for a capricorn request.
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
        // Reached only when no id matched; the flag plays no part here, so an unknown id returns
        // "" for both singles and couples.
        return "";
    }

    /**
     * Spanish counterpart of the boolean English table, with the same id order and the same
     * true-for-singles split; the boolean overload calls it only for the code "es", and a miss
     * here returns its own empty string.
     */
    private static String getDefaultContentSpanish(boolean isForSingles, String profileId) {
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
            // Worked trace: code "es", isForSingles true, id "gemini" matches the third arm and
            // returns its singles text; the same call with false returns the text in the else
            // branch, and no category is involved on either path.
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
            // Sagittarius, ninth arm: each branch is a single return, so the two texts for this
            // sign are completely independent and can be reworded separately.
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
        // Like the Spanish category table, a miss here returns "" directly rather than falling
        // back to the English boolean table.
        return "";
    }

    /**
     * Takes no flag: French has one text per sign here, and the boolean overload discards
     * isForSingles before calling this method for the code "fr", so singles and couples receive
     * the same sentence.
     */
    private static String getDefaultContentFrench(String profileId) {
        // Worked trace: code "fr", id "aries", either flag value: the first comparison matches and
        // this literal is returned after a single equals call, the shortest path through any
        // table.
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
            // Unicode escape sequences inside these otherwise literal French strings are
            // translated by Java before parsing, so those particular characters do not depend on
            // the encoding used to read the file, while the accented letters typed directly still
            // do.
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
        // Unknown ids end here with "", the same miss result as every other table in the class.
        return "";
    }

    /**
     * Each if carries a single return without braces. Because every arm returns, the else keywords
     * only spare later comparisons and do not change the result. Adding a second statement to an
     * arm needs braces, or the following else no longer attaches to its if and the file does not
     * compile.
     */
    private static String getDefaultContentGerman(final String id) {
    	
    	// All non-ASCII letters in the German texts are written as Unicode escape sequences, which
    	// Java translates before parsing, so these strings come out the same whatever encoding the
    	// source file is read with.
    	if (id.equals("aries")) 
    		return "Sie leiden st\u00e4rker als sonst unter Stimmungsschwankungen und das bekommt auch Ihr Umfeld zu sp\u00fcren. Mit Ihrem Partner geraten Sie st\u00e4ndig aneinander, wenn es sich haupts\u00e4chlich auch nur um Kleinigkeiten dreht. Versuchen Sie daher, ein wenig besonnener vorzugehen und Ihre schlechte Laune ein wenig zu z\u00fcgeln. Ihre Mitmenschen k\u00f6nnten es Ihnen \u00fcbel nehmen, wenn Sie st\u00e4ndig austeilen.";
    	else if (id.equals("taurus"))
    		return "Ihr Privatleben wird derzeit etwas durchgesch\u00fcttelt. Was Ihnen jetzt hilft ist eine besonnene Vorgehensweise. Stossen Sie Ihren Partner nicht gleich vor den Kopf, denn es sind auch ein St\u00fcck weit Ihre Verhaltensmuster, die nicht immer zu funktionieren scheinen. Wenn Sie jetzt ein wenig an sich arbeiten, f\u00e4llt es Ihnen auch leichter, Hindernisse zu \u00fcberwinden und sich f\u00fcr die Zukunft darauf einzustellen.";
    	else if (id.equals("gemini"))
    		return "In Ihnen steckt ein absolut lebensbejahendes Gef\u00fchl. Gehen Sie raus und entdecken Sie die Welt, lernen Sie Menschen kennen und tun Sie Dinge, die Sie schon immer mal angehen wollten. Vielleicht unternehmen Sie eine Reise, von der Sie schon lange getr\u00e4umt haben. Sie werden unvergessliche Erfahrungen sammeln, die Sie noch Ihr ganzes Leben lang begleiten werden.";
    	else if (id.equals("cancer"))
    		return "Ihre Gef\u00fchle spielen derzeit eine zentrale Rolle in Ihrem Privatleben. Sie sind sensibler und f\u00fcr Emotionen empf\u00e4nglicher als gewohnt, daher k\u00f6nnen Sie sich besonders gut in andere Menschen hineinversetzen. St\u00fcrzen Sie sich ins Leben, denn es f\u00e4llt Ihnen leichter als sonst, auf neue Bekanntschaften zuzugehen und sich Ihnen auch ein St\u00fcck weit zu \u00f6ffnen.";
    	else if (id.equals("leo"))
    		return "Sehen Sie zu, dass in Ihrer Unzufriedenheit mit sich selbst nicht andere verletzen oder sich gar Feinde damit schaffen. Nehmen Sie es vielmehr als Phase, die auch wieder vor\u00fcber geht. Ihr Partner, aber auch Freunde und Familie m\u00fcssen derzeit besonders viel Geduld mit Ihnen haben. Denken Sie daran, wenn auch Sie eines Tages von Ihren Mitmenschen auf die Geduldsprobe gestellt werden.";
    	else if (id.equals("virgo"))
    		return "Das Schicksal scheint mal wieder ein paar Kurven zu schlagen. Wenn Sie auch so manche Auseinandersetzung verzweifeln l\u00e4sst, so begreifen Sie derartige Konfrontationen auch immer als Gelegenheit, mehr \u00fcber sich und Ihre Mitmenschen erfahren zu k\u00f6nnen. Z\u00f6gern Sie kl\u00e4rende Gespr\u00e4che nicht l\u00e4nger hinaus; wom\u00f6glich wendet sich schlussendlich alles zum Guten.";
    	else if (id.equals("libra"))
    		return "Die Welt da drau\u00dfen wartet darauf, von Ihnen entdeckt zu werden. In Ihnen steckt soviel Tatkraft, dass es f\u00fcr zwei reichen w\u00fcrde. Vielleicht entdecken Sie Ihren eigenen Ort, Ihre eigene Stadt aufs neue oder verreisen mal wieder. Was Sie auch machen, Sie werden feststellen, dass es mit Ihrem Partner oder einem guten Freund an Ihrer Seite doppelt soviel Freude macht.";
    	else if (id.equals("scorpio"))
    		return "Der Umgang mit Ihren Mitmenschen gestaltet sich derzeit \u00e4u\u00dferst schwierig. Sie f\u00fchlen sich permanent missverstanden und schon kleinste Ausl\u00f6ser k\u00f6nnen gro\u00dfe Diskussionen zur Folge haben. Es ist m\u00f6glich, dass Sie dieser Tage eine unerwartete Ablehnung erfahren, die Sie ein wenig zur\u00fcckwerfen k\u00f6nnte. Sie werden sehen, dass es sich manchmal auch lohnt abzuwarten; so l\u00f6sen sich manche Probleme ganz von selbst.";
    	else if (id.equals("sagittarius"))
    		return "Nutzen Sie diese Zeit, um alte Kontakte zu Ihrem famili\u00e4ren Umfeld aufzufrischen. Ihre Bem\u00fchungen um die Pflege der Familienbande werden von allen freudig begr\u00fc\u00dft. Wenn in Ihrer Familie alte Feindschaften bestehen, dann ist der Moment gekommen, sie beizulegen. Sei es, dass Sie zwischen zwei Parteien schlichten oder als Beteiligter selbst den ersten Schritt machen - Kriegsbeile k\u00f6nnen jetzt begraben werden.";
    	else if (id.equals("capricorn"))
    		return "Kopf und Bauch geraten bei Ihnen derzeit immer wieder in Streit und das macht Ihnen wichtige Entscheidungen besonders schwierig. Vielleicht sollten Sie sich ein paar Tage zur\u00fcckziehen und in Ruhe Ihre derzeitige Situation \u00fcberdenken, bevor Sie die Dinge \u00fcberhasten und Sie wom\u00f6glich damit eine Krise in Ihrer Partnerschaft ausl\u00f6sen.";
    	else if (id.equals("aquarius"))
    		return "In Ihrem sozialen Umfeld begegnet man Ihnen heute mit gro\u00dfer Aufmerksamkeit. Sie erfahren vielf\u00e4ltigen R\u00fcckhalt und f\u00fchlen sich dementsprechend sicher. Nutzen Sie das, um endlich anzusprechen, was Ihnen schon lange am Herzen liegt. So k\u00f6nnen Sie f\u00fcr sich und Ihre Mitmenschen nachhaltige Ver\u00e4nderungen bewirken - zum Positiven hin.";
    	else if (id.equals("pisces"))
    		return "In Ihrem Privatleben werden Sie heute auch sehr viel Freude haben. Bei Treffen im Freundeskreis herrscht ausgelassene und beschwingte Stimmung, mit dem anderen Geschlecht liegen Sie heute auf einer Wellenl\u00e4nge. All die Sympathie, die man Ihnen heute entgegenbringt, sollten Sie aber nicht zu Kopfe steigen lassen. Bem\u00fchen Sie sich zu zeigen, dass Sie es auch wert sind.";
    	
    	// Reached for an unknown id; the boolean overload passes this result straight back for the
    	// code "de" without trying another language.
    	return "";
    }
    
    /**
     * Same shape as the German table: braceless if-else arms that each return one Dutch literal,
     * one text per sign and no flag; the boolean overload calls it for the code "nl".
     */
    private static String getDefaultContentDutch(final String id) {
    	
    	// Worked trace: code "nl", id "aries", isForSingles true or false: this first comparison
    	// matches and the Aries text is returned immediately; id "Aries" would fail all twelve
    	// tests and return "".
    	if (id.equals("aries"))
    		return "Een aangenaam gevoel domineert uw priv\u00e9-leven. Mensen die u vandaag ontmoet, reageren positief en voelen aan dat u buitengewoon vriendelijk bent. Dat is de reden waarom het zo makkelijk voor u is om nieuwe vrienden te maken en ook waarom u nooit een vriend laten vallen heeft. Het is mogelijk dat u uw droompartner tegen het lijf loopt.";
    	else if (id.equals("taurus"))
    		return "Uw liefdesleven is opwindend. Wat u het meest helpt, is een zorgzamere benadering. Vervreemd niet van uw partner, het is deels uw eigen houding die voor onenigheid zorgt binnen een relatie. Als u nu wat meer aan uzelf werkt, zal het makkelijker zijn om obstakels te overwinnen en op de toekomst te focussen.";
    	else if (id.equals("gemini"))
    		return "U bezit een positief en warm gevoel dat u aanmoedigt om naar buiten te komen en de wereld te ontdekken, mensen te ontmoeten en dingen te doen die u altijd heeft willen doen. Als het kan, maak dan de reis waarvan u steeds gedroomd heeft, u zal ervaringen opdoen die u de rest van uw leven zal blijven herinneren.";
    	else if (id.equals("cancer"))
    		return "Er hangt een kleine donderwolk boven uw hoofd. U heeft het moeilijk om persoonlijke, relationele aangelegenheden op te lossen. Weerhoud u ervan om uw partner of vriend hiervan te beschuldigen en verder van hen te vervreemden. Nu en dan is het tijd om uzelf in de spiegel te bekijken, opnieuw te focussen en uw aanpak naar hen om wie u het meest zou moeten geven, te veranderen.";
    	else if (id.equals("leo"))
    		return "Zorg ervoor dat u door uw ongeduldigheid anderen niet kwets of erger nog, dat u geen vijanden maakt. Beschouw dit als meer dan alleen een fase waardoor u heen gaat. Niet alleen uw partner maar ook vrienden en familie, moeten in deze periode veel geduld voor u opbrengen. Denk eraan dat u op een dag met een soortgelijke beproeving geconfronteerd kan worden, wanneer u met een woedend persoon te maken heeft.";
    	else if (id.equals("virgo"))
    		return "Uw huidige lot omvat wat meer bochten en wendingen. Zelfs indien u bezwijkt aan een paar woordenwisselingen met anderen, zal dit u uiteindelijk de kans bieden om diegenen om wie u geeft, beter te begrijpen. Grijp elke mogelijke kans om een dialoog met anderen aan te gaan. Zulke discussies hebben vaak een goed resultaat tot gevolg.";
    	else if (id.equals("libra"))
    		return "De wereld ligt aan uw voeten en wacht op u om ontdekt te worden. U heeft energie voor twee. Misschien ontdekt u wel uw eigen streek, uw eigen stad opnieuw. Of u zal weer gaan reizen. Wat u ook doet, u zal merken dat het dubbel zo leuk is met uw partner of met een goede vriend.";
    	else if (id.equals("scorpio"))
    		return "Het is de laatste tijd erg moeilijk om goed op te schieten met anderen. U voelt zich permanent misbegrepen en zelfs het kleinste voorval kan een gebeurtenis in de hand werken die leidt tot grote controversies. Het is mogelijk dat u vandaag geconfronteerd wordt met een vorm van afwijzing die u wat achteruit zal zetten. U zal zien dat het nuttig kan zijn om problemen aan u voorbij te laten gaan, en dat ze zich op die manier vaak zelf oplossen.";
    	else if (id.equals("sagittarius"))
    		return "Maak van de komende dagen gebruik om contacten met uw vriendendkring te herstellen. Uw inspanningen om familiebanden weer aan te sterken, zullen over het algemeen met vreugde worden aanvaard. Indien er in het verleden strubbelingen waren in uw familie, is dit het moment om deze aan de kant te zetten. Of u nu fungeert als bemiddelaar tussen twee partijen of u de eerste stap zet om uzelf te verzoenen met iemand anders, nu is het ideale moment om de strijdbijl te begraven.";
    	else if (id.equals("capricorn"))
    		return "Een aantal van de relaties tussen u en uw vrienden worden steeds intenser. U bezit het vermogen om extreme elementen met elkaar te verenigen en door dit te doen, verruimt u de mogelijkheid van anderen om meer tolerant en open te zijn. Wat het ook is wat u doet met uw vrienden, het zal goed uitdraaien en minnelijk zijn, wat uiteindelijk zal leiden tot een versterkt wederzijds vertrouwen.";
    	else if (id.equals("aquarius"))
    		return "U krijgt vandaag veel aandacht uit uw relatie of vriendenkring. U wordt sterk gesteund waardoor u zich veilig voelt. Gebruik deze kracht om eindelijk te doen wat al lang in uw hoofd zit. U zou positieve en langduringe veranderingen teweeg kunnen brengen voor uzelf en de mensen die u kent.";
    	else if (id.equals("pisces"))
    		return "U bent een graag geziene raadgever in andermans priv\u00e9-leven. Het is uiteraard vanzelfsprekend dat u uw vrienden bijstaat; overweeg echter of deze vrienden hetzelfde zouden doen voor u. Vermijd eenzijdigheid. Alleen een eerlijke verhouding van geven en nemen, is een garantie voor het slagen van een harmonieuze vriendschap.";
    	
    	// Unknown ids reach this return after twelve failed comparisons; an id with different
    	// letter case or surrounding spaces takes the same route.
    	return "";
    }
    
    /**
     * Portuguese table, reached for the code "pt". Like the German and Dutch tables it writes
     * accented letters as Unicode escape sequences and ignores singles versus couples, because it
     * never receives the flag.
     */
    private static String getDefaultContentPortuguese(final String id) {
    	
    	// Worked trace: code "pt", id "aries" matches here on the first test; id "pisces" would
    	// pass eleven failed tests before matching the last arm, and both paths return one fixed
    	// literal.
    	if (id.equals("aries"))
    		return "Um sentimento agrad\u00e1vel domina sua vida privada. As pessoas que encontrar hoje reagir\u00e3o positivamente a voc\u00ea e ter\u00e3o a sensa\u00e7\u00e3o de que voc\u00ea \u00e9 extremamente amig\u00e1vel. \u00c9 por essa raz\u00e3o que voc\u00ea tem tanta facilidade para fazer amigos, e tamb\u00e9m \u00e9 por isso que nunca excluiu um amigo de sua vida para sempre. \u00c9 poss\u00edvel que voc\u00ea acabe dando de cara com seu parceiro ideal.";
    	else if (id.equals("taurus"))
    		return "Neste momento, sua vida privada est\u00e1 se tornando bastante emocionante. \u00c9 a sua atitude compreensiva que est\u00e1 contribuindo para isso. N\u00e3o aliene seu parceiro, pois geralmente \u00e9 a sua pr\u00f3pria maneira de se comportar que provoca atrito na rela\u00e7\u00e3o. Se voc\u00ea se trabalhar um pouco agora, ser\u00e1 mais f\u00e1cil superar os obst\u00e1culos e se concentrar no futuro.";
    	else if (id.equals("gemini"))
    		return "Voc\u00ea est\u00e1 transbordando de sentimentos positivos e aconchegantes. Saia e descubra o mundo, conhe\u00e7a pessoas e fa\u00e7a coisas que sempre quis tentar. Talvez voc\u00ea embarque numa viagem com a qual sempre sonhou. Voc\u00ea ter\u00e1 experi\u00eancias inesquec\u00edveis, que ir\u00e3o acompanh\u00e1-lo pelo resto de sua vida.";
    	else if (id.equals("cancer"))
    		return "H\u00e1 uma pequena nuvem de tempestade pairando sobre sua cabe\u00e7a. Ultimamente, voc\u00ea sente uma dificuldade acima do normal para resolver conflitos interpessoais recentemente. Cuidado para n\u00e3o culpar seu parceiro ou amigo indevidamente, pois isso s\u00f3 afastar\u00e1 essa pessoa. Observe-se no espelho de vez em quando, para se reorientar e reavaliar sua antiga mentalidade.";
    	else if (id.equals("leo"))
    		return "Tenha cuidado para n\u00e3o magoar as pessoas devido \u00e0 sua impaci\u00eancia, ou, pior ainda, transform\u00e1-las em inimigos. Considere isso mais do que apenas uma fase pela qual voc\u00ea est\u00e1 passando. N\u00e3o apenas o seu parceiro, mas tamb\u00e9m seus amigos e familiares precisam ter muita paci\u00eancia com voc\u00ea durante esse per\u00edodo. Pense se voc\u00ea pode um dia enfrentar uma prova\u00e7\u00e3o semelhante ao lidar com uma pessoa enfurecida.";
    	else if (id.equals("virgo"))
    		return "Seu destino atual inclui mais algumas mudan\u00e7as e reviravoltas. Mesmo que voc\u00ea n\u00e3o consiga evitar algumas desaven\u00e7as, essas trocas acabar\u00e3o proporcionando uma oportunidade para aprofundar bastante sua compreens\u00e3o em rela\u00e7\u00e3o \u00e0queles que te rodeiam. Voc\u00ea deve parar de tentar evitar a oportunidade de ter discuss\u00f5es construtivas com os outros. Esse tipo de discuss\u00e3o geralmente acaba bem.";
    	else if (id.equals("libra"))
    		return "H\u00e1 um mundo l\u00e1 fora esperando que voc\u00ea o descubra. Voc\u00ea tem energia suficiente para duas pessoas. Talvez voc\u00ea redescubra sua pr\u00f3pria casa, sua cidade. Ou talvez voc\u00ea fa\u00e7a mais uma viagem. Seja como for, voc\u00ea vai perceber que essas coisas s\u00e3o muito mais divertidas na companhia de seu parceiro ou de um bom amigo.";
    	else if (id.equals("scorpio"))
    		return "Voc\u00ea tem tido bastante dificuldade para se relacionar bem com os outros ultimamente. Voc\u00ea se sente permanentemente incompreendido e qualquer acontecimento, por menor que seja, pode desencadear eventos que levam a enormes controv\u00e9rsias. \u00c9 poss\u00edvel que voc\u00ea enfrente uma grande rejei\u00e7\u00e3o hoje, que te deixar\u00e1 um pouco defensivo. Voc\u00ea perceber\u00e1 que pode ser \u00fatil dar tempo ao tempo, pois os problemas muitas vezes se resolvem sozinhos.";
    	else if (id.equals("sagittarius"))
    		return "Aproveite os pr\u00f3ximos dias para restabelecer contatos com o seu c\u00edrculo de amigos. Suas iniciativas para reacender la\u00e7os familiares ser\u00e3o recebidas com alegria. Caso o seu hist\u00f3rico familiar tenha alguma hostilidade antiga, este \u00e9 o momento ideal para super\u00e1-la. N\u00e3o importa se seu papel seja o de mediador entre os dois lados de um conflito, ou se voc\u00ea tiver que dar o primeiro passo para reconciliar-se com algu\u00e9m, agora \u00e9 hora de levantar a bandeira branca.";
    	else if (id.equals("capricorn"))
    		return "As rela\u00e7\u00f5es entre voc\u00ea e alguns seus amigos est\u00e3o se tornando cada vez mais intensas. Voc\u00ea tem talento para conciliar elementos extremos e, com isso, expandir a capacidade das outras pessoas para serem mais tolerantes e abertas. Tudo que voc\u00ea fizer com seus amigos correr\u00e1 bem e amigavelmente, o que acabar\u00e1 aumentando a confian\u00e7a de cada pessoa para com as demais.";
    	else if (id.equals("aquarius"))
    		return "Hoje voc\u00ea est\u00e1 recebendo muita aten\u00e7\u00e3o dentro de seu c\u00edrculo social. Voc\u00ea recebe um forte apoio e, portanto, sente-se bastante seguro. Aproveite essas circunst\u00e2ncias isso para finalmente resolver aquilo que guarda h\u00e1 tanto tempo em seu cora\u00e7\u00e3o. Voc\u00ea pode acabar trazendo mudan\u00e7as positivas e duradouras para si pr\u00f3prio e para as pessoas que voc\u00ea conhece.";
    	else if (id.equals("pisces"))
    		return "Voc\u00ea \u00e9 um conselheiro requisitado quando se trata da vida privada de outras pessoas. Naturalmente, \u00e9 adequado apoiar seus amigos; todavia, tente levar em considera\u00e7\u00e3o se estes amigos fariam o mesmo por voc\u00ea ou n\u00e3o. Qualquer tipo de unilateralidade certamente deve ser evitado. Somente um n\u00edvel justo de troca entre as partes pode garantir uma amizade harmoniosa.";
    	
    	return "";
    }

    /**
     * Unlike the other tables, every arm assigns one local variable and the method returns once at
     * the end. The Turkish letters are typed directly, so correct text depends on compiling the
     * file with its saved encoding.
     */
    private static String getDefaultContentTurkish(String profileId) {
        // Declared without a value; Java's definite-assignment rule then requires every path to
        // assign it before the return, which is why the chain ends in an else.
        String defaultContent;

        // Worked trace: code "tr", id "aries": this first test matches, the Aries text is
        // assigned, every later else-if is skipped, and control goes straight to the single return
        // below.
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
            // This else is what lets the return compile: without it, an unmatched id would leave
            // defaultContent unassigned on one path. It also gives the same empty-string miss
            // result as the other tables.
            defaultContent = "";
        }

        // Returns the one assigned text or "", and never null, because each of the thirteen
        // branches assigns a literal.
        return defaultContent;
    }

    // Unknown language codes fall back to English.
    public static String getDefaultContent(LanguageCodes languageCode, ContentCategories contentCategory, String profileId) {
        // getCode is called once and its result compared against plain strings, so matching is
        // exact and case-sensitive: a code string of "RU" would not match and would get English. A
        // null languageCode throws NullPointerException on this call.
        String selectedLanguageCode = languageCode.getCode();

        // Only three codes have category tables; the order of these tests does not matter because
        // the codes are distinct strings, and any other code, including "de", "nl", "pt" and "tr",
        // drops to the English table.
        if (selectedLanguageCode.equals("ru")) {
            // Worked trace: code "ru", category General, id "cancer" goes to the Russian table,
            // matches its fourth arm, assigns the General sentence and returns it; id "Cancer"
            // would instead return "".
            return getDefaultContentRussian(contentCategory, profileId);
        } else if (selectedLanguageCode.equals("fr")) {
            return getDefaultContentFrench(contentCategory, profileId);
        } else if (selectedLanguageCode.equals("es")) {
            return getDefaultContentSpanish(contentCategory, profileId);
        } else {
            // An unknown id still returns "" here: the fallback applies to the language code, not
            // to the sign, and no second table is tried after a miss.
            return getDefaultContentEnglish(contentCategory, profileId);
        }
    }

    // Only the English and Spanish texts depend on isForSingles; unknown codes fall back to English.
    public static String getDefaultContent(LanguageCodes languageCode, boolean isForSingles, String profileId) {
        // Java picks this overload over the category one at compile time from the static type of
        // the second argument. Passing a Boolean object works by unboxing, and a null Boolean
        // throws NullPointerException before this method body runs. Seven codes are tested below;
        // a code matching none reaches the English boolean table.
        String selectedLanguageCode = languageCode.getCode();

        if (selectedLanguageCode.equals("ru")) {
            // Worked trace: code "ru", isForSingles true, id "leo" calls the Russian table with
            // Love, matches its fifth arm and returns the Leo Love sentence; passing false returns
            // the very same string instance.
            return getDefaultContentRussian(ContentCategories.Love, profileId);
        } else if (selectedLanguageCode.equals("pt")) {
            // The Portuguese, Dutch, German and French branches pass only the id, so the flag is
            // dropped before those tables are reached and each sign gets one text per language.
            return getDefaultContentPortuguese(profileId);
        } else if (selectedLanguageCode.equals("nl")) {
            return getDefaultContentDutch(profileId);
        } else if (selectedLanguageCode.equals("de")) {
            return getDefaultContentGerman(profileId);
        } else if (selectedLanguageCode.equals("fr")) {
            // French here goes to the one-argument table, not to the category table used by the
            // other overload, so the two French entry points return unrelated sentences for the
            // same sign.
            return getDefaultContentFrench(profileId);
        } else if (selectedLanguageCode.equals("es")) {
            return getDefaultContentSpanish(isForSingles, profileId);
        } else if (selectedLanguageCode.equals("tr")) {
            // Turkish, like German, Dutch and Portuguese, has no category table, so its texts are
            // reachable only through this overload; the category overload sends "tr" to English.
            return getDefaultContentTurkish(profileId);
        } else {
            // Worked trace: a code string matching none of the seven tests, with isForSingles
            // false and id "pisces", returns the English Pisces partner text after seven code
            // comparisons and twelve id comparisons.
            return getDefaultContentEnglish(isForSingles, profileId);
        }
    }
}
