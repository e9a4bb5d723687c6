package fr.elteren.dsi.domaine;

/**
 * Structure de rattachement d'une demande d'investissement.
 * Seul le type est utilise par DemandeInvestissement ; aucun champ n'y est lu.
 */
@SuppressWarnings("serial")
public class Structure {

	public Structure() {
		super();
	}

}
