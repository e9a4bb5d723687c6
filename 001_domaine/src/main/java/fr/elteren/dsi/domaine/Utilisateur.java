/*
 * Mutable holder for a user profile as returned by an authentication service: six text fields, the
 * avatar bytes and the login. Each is read and written through a final getter and setter that does
 * no checking, so every field stays null until it is set.
 */
package fr.elteren.dsi.domaine;

/**
 * Profil d'un utilisateur, tel que le renvoie un service d'authentification.
 */
@SuppressWarnings("serial")
public class Utilisateur {

	private String nom;

	private String prenom;

	private String email;

	private String titre;

	private String departement;

	private String entite;

	/**
	 * Photo de l'utilisateur (octets de l'image), null s'il n'en a pas.
	 */
	private byte[] avatar;

	/**
	 * Login avec lequel l'utilisateur s'est authentifie.
	 */
	private String username;

	public Utilisateur() {
		super();
	}

	public final String getNom() {
		return nom;
	}

	public final void setNom(String nom) {
		this.nom = nom;
	}

	public final String getPrenom() {
		return prenom;
	}

	public final void setPrenom(String prenom) {
		this.prenom = prenom;
	}

	public final String getEmail() {
		return email;
	}

	public final void setEmail(String email) {
		this.email = email;
	}

	public final String getTitre() {
		return titre;
	}

	public final void setTitre(String titre) {
		this.titre = titre;
	}

	public final String getDepartement() {
		return departement;
	}

	public final void setDepartement(String departement) {
		this.departement = departement;
	}

	public final String getEntite() {
		return entite;
	}

	public final void setEntite(String entite) {
		this.entite = entite;
	}

	/**
	 * Returns the stored array itself, and setAvatar keeps the array it is given, so changing
	 * those bytes afterwards changes this profile's avatar.
	 */
	public final byte[] getAvatar() {
		return avatar;
	}

	public final void setAvatar(byte[] avatar) {
		this.avatar = avatar;
	}

	public final String getUsername() {
		return username;
	}

	public final void setUsername(String username) {
		this.username = username;
	}

}
