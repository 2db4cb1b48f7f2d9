package com.pribevia.horoscope.content;

/**
 * Holds the built-in texts as literals in code, so adding a sign or a category means adding a
 * branch or a case here. A constant later added to ContentCategories gets no text until a case for
 * it is written under every sign.
 */
public final class DefaultValueManager {

	/**
	 * Returns the built-in French text for the given sign and category, or an empty string when none matches.
	 */
	private static String getDefaultContentFrench(final ContentCategories 	contentCategory,
										  final String 			profileId){
		// equals is called on profileId itself, so a null id throws NullPointerException before
		// any lookup. Matching is exact and case-sensitive: "Aries" or " aries" matches nothing
		// and yields the empty string.
		if (profileId.equals("aries")){
			// Switching on a null category throws NullPointerException, but only once the id has
			// matched a sign. With an unmatched id, a null category is never examined and the
			// empty string comes back instead.
			switch(contentCategory){
			case General: return "Les tâches les plus recommandées pour la journée d'aujourd'hui sont le grand ménage ou la décoration. Commencez par le plus urgent.";
			case Love: return "Selon les statistiques, le lieu de travail est un bon endroit pour trouver un partenaire de vie. Regardez autour de vous.";
			case Wealth: return "C'est un fait que votre situation économique s'est améliorée. Mais n'oubliez pas d'économiser pour assurer votre sécurité.";
			case Welfare: return "Ne soyez pas si fermé dans vos pensées. Les personnes qui vous entourent sont susceptibles de vous enseigner différentes manière de vivre.";
			}
		}else if(profileId.equals("taurus")){
			// Every sign lists the same four categories, General, Love, Wealth and Welfare. A sign
			// that dropped one of them would silently return the empty string for it while the
			// other signs still answer.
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
		
		// Reached both for an id outside the twelve checked and for a category with no case in the
		// matched sign's switch, because no switch has a default. Callers cannot tell these two
		// misses apart, and the result is an empty string rather than null.
		return "";
	}

}
