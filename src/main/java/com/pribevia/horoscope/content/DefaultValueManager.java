package com.pribevia.horoscope.content;

/**
 * Holds built-in horoscope texts for twelve profile ids and four content categories, with one
 * lookup method per language. The class is final and every member shown is static, so nothing here
 * needs an instance.
 */
public final class DefaultValueManager {

    // Get content in english
    private static String getDefaultContentEnglish (ContentCategories contentCategory, String profileId)
    {
        // profileId must not be null: equals is called on it, so null throws a
        // NullPointerException before any branch is tried. Matching is exact and case-sensitive,
        // so "Aries" or "aries " matches none of the twelve ids and the method returns "".
        if (profileId.equals("aries"))
        {
            // contentCategory is only read after profileId has matched, so a null category throws
            // a NullPointerException here for a known id but quietly yields "" for an unknown one.
            // Every case returns, so nothing falls through. There is no default, so a category
            // other than these four drops out of the switch and the whole if chain to the final
            // return.
            switch (contentCategory)
            {
                // Case labels name the ContentCategories constants directly, so renaming a
                // constant breaks the labels in all twenty-four switches, twelve per language.
                case General:
                    // Aries => General
                    return "Some of the recommended activities for today are those related to home improvement and cleaning. " +
                            "Start with what's urgent.";
                case Wealth:
                    // Aries => Wealth
                    return "It is true that your financial situation has gotten better but it would be good not to forget that a penny saved is a penny earned.";
                case Love:
                    // Aries => Love
                    return "According to statistics, the workplace is a good place to find love. You will realize someone has been noticing you.";
                case Welfare:
                    // Aries => Welfare
                    return "Don't be so close-minded. People around you can teach you different ways of seeing and facing life.";
            }
        }
        else if (profileId.equals("taurus"))
        {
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
            switch (contentCategory)
            {
                case General:
                    // Virgo => General
                    return "There will be some drastic changes you didn't expect. Try to reorganize your life to adapt to new situations. Do not despair.";
                case Wealth:
                    // Virgo => Wealth
                    return "Do not try shortcut your projects. You can surely reach your goal if you go slowly return  do not rush.";
                case Love:
                    // Virgo => Love
                    return "Your jealousy is completely unjustified. It is time to leave room for trust or else you'll ruin everything.";
                case Welfare:
                    // Virgo => Welfare
                    return "You are going through a time of confusion and hesitation. Seek inside you return  there you will find the answers you need to move on.";
            }
        }
        else if (profileId.equals("libra"))
        {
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
            switch (contentCategory)
            {
                case General:
                    // Capricorn => General
                    return "You will experience many setbacks as a result of the incompetence of the professionals around you. Show your dissatisfaction.";
                case Wealth:
                    // Capricorn => Wealth
                    return "Your bosses will unjustly roast you. Do not get mad return  just show them how wrong they are.";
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

        // Reached for an id that no branch accepts, or for a known id whose category has no case.
        // Every text above is a non-empty literal, so an empty result always means no match was
        // found, and a caller can test isEmpty() to tell that apart from real content.
        return "";
    }

    /**
     * Spanish counterpart of the method above. It is keyed by the same lowercase English ids and
     * the same enum constants, so the id is never translated before lookup, and a Spanish sign
     * name would match nothing and return "". Its branches list the same ids in the same order
     * with the same four categories. When an id or category is added, both methods have to gain
     * it, or one language will fall back to "" while the other has text.
     */
    private static String getDefaultContentSpanish (ContentCategories contentCategory, String profileId)
    {
        // Same preconditions as the English lookup: profileId must be non-null and match exactly
        // in lowercase, or the result is "".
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

        // As in the English method, an empty string here is the only sign that no id and category
        // pair matched, since every text above is non-empty.
        return "";
    }

}
