/*
 * Command-line demonstration that authenticates the login and password given as arguments against
 * the Active Directory at the given URL. It then prints each profile field, or a no-account
 * message, or only the exception message on failure.
 */
package fr.elteren.dsi.exemple;

import fr.elteren.dsi.domaine.Utilisateur;
import fr.elteren.dsi.securite.authentification.activedirectory.ADAuthentification;
import fr.elteren.dsi.securite.authentification.services.Authentification;
import fr.elteren.dsi.securite.authentification.services.exception.AuthentificationException;

/**
 * Exemple : authentifie un utilisateur aupres d'Active Directory et affiche son profil.
 * Arguments : URL du serveur (ex. ldap://localhost:10389), login, mot de passe.
 */
public final class Exemple {

	private Exemple() { }

	public static void main(String[] args) {
		// Needs three arguments; with fewer, an ArrayIndexOutOfBoundsException escapes main, since
		// only AuthentificationException is caught. The base DN equals ServeurADSimule.BASE_DN, so
		// the simulated server works as a target.
		Authentification authentification = new ADAuthentification(args[0], "DC=corp-domain,DC=example", "Simple");
		try {
			Utilisateur utilisateur = authentification.getUtilisateur(args[1], args[2]);
			if (utilisateur == null) {
				System.out.println("Aucun compte ne correspond a " + args[1]);
				return;
			}
			System.out.println("Nom : " + utilisateur.getNom());
			System.out.println("Prenom : " + utilisateur.getPrenom());
			System.out.println("Email : " + utilisateur.getEmail());
			System.out.println("Titre : " + utilisateur.getTitre());
			System.out.println("Departement : " + utilisateur.getDepartement());
			System.out.println("Entite : " + utilisateur.getEntite());
			System.out.println("Username : " + utilisateur.getUsername());
			// A missing avatar prints as 0 octets instead of failing on null.
			System.out.println("Avatar : " + (utilisateur.getAvatar() == null ? 0 : utilisateur.getAvatar().length) + " octets");
		} catch (AuthentificationException e) {
			// Only the message is printed; the cause is not shown.
			System.out.println(e.getMessage());
		}
	}
}
