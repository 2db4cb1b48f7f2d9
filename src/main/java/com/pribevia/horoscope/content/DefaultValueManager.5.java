package com.pribevia.horoscope.content;

/**
 * Holds fixed fallback horoscope texts, one per zodiac sign and per language, looked up by a
 * lowercase English sign name. All three lookups use the same twelve keys: aries, taurus, gemini,
 * cancer, leo, virgo, libra, scorpio, sagittarius, capricorn, aquarius and pisces. A sign added to
 * or renamed in one method must be changed in the others as well, or that language falls through
 * to the empty string for it.
 */
public final class DefaultValueManager {

    /**
     * Returns the German text for the sign id. The id must not be null, because id.equals throws a
     * NullPointerException before any branch is tried. Matching is exact and case-sensitive, so
     * "Aries" or "aries " finds nothing and yields the empty string.
     */
    private static String getDefaultContentGerman(final String id) {
    	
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
    	
    	// An unknown id gives the empty string, never null. The result can be used directly as
    	// text, but a miss can only be told apart from a hit by checking for emptiness.
    	return "";
    }
    
    /**
     * Returns the Dutch text for the sign id. It follows the same rules as the German lookup: a
     * null id throws, matching is exact and case-sensitive, and an unknown id gives the empty
     * string.
     */
    private static String getDefaultContentDutch(final String id) {
    	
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
    	
    	// An unknown id gives the empty string, never null, matching the other languages.
    	return "";
    }
    
    /**
     * Returns the Portuguese text for the sign id. A null id throws, matching is exact and
     * case-sensitive, and an unknown id gives the empty string, as in the other two lookups.
     */
    private static String getDefaultContentPortuguese(final String id) {
    	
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
    	
    	// An unknown id gives the empty string, never null, so all three lookups behave the same
    	// on a miss.
    	return "";
    }
}
