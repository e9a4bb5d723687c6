/*
 * Pairs an agency id with its site name as a mutable bean, built empty or with both values, and
 * prints both in toString.
 */
package fr.elteren.dsi.domaine.qhse;

@SuppressWarnings("serial")
public class AgencesQhse {

	/**
	 * ID de l'agence
	 */
	private Integer id;
	
	/**
	 * Nom du site
	 */
	private String site;


	public AgencesQhse() {
		super();
	}

	public AgencesQhse(Integer id, String site) {
		super();
		this.id = id;
		this.site = site;
	}


	public final Integer getId() {
		return id;
	}

	public final void setId(Integer id) {
		this.id = id;
	}

	public final String getSite() {
		return site;
	}

	public final void setSite(String site) {
		this.site = site;
	}


	@Override
	public final String toString() {
		// The label reads AgenceQhse, and null fields print as "null".
		return "AgenceQhse [id=" + id + ", site=" + site + "]";
	}

}
