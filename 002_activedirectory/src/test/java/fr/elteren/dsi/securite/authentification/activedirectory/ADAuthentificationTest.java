/*
 * Runs ADAuthentification against the simulated Active Directory from ServeurADSimule, started
 * once for the whole class and loaded from the stubs LDIF, so every expectation here depends on
 * that file's entries. The cases cover a full profile, optional attributes left null, and an
 * unknown login returning null. They also cover a login matching several accounts, a wrong
 * password and blank credentials, each raising ADAuthentificationException with a message constant
 * from ADAuthentificationParametres.
 */
package fr.elteren.dsi.securite.authentification.activedirectory;

import static fr.elteren.dsi.securite.authentification.activedirectory.parametres.ADAuthentificationParametres.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;

import fr.elteren.dsi.domaine.Utilisateur;
import fr.elteren.dsi.securite.authentification.activedirectory.exception.ADAuthentificationException;
import fr.elteren.dsi.stubs.ServeurADSimule;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * ADAuthentification face a l'Active Directory simule (stubs/annuaire.ldif).
 */
public class ADAuthentificationTest {

	private static InMemoryDirectoryServer serveur;

	private static ADAuthentification authentification;

	@BeforeClass
	public static void demarrerServeur() throws Exception {
		// Port 0 lets the server pick a free port. The LDIF path is relative to the working
		// directory, so the tests must run from this module's directory.
		serveur = ServeurADSimule.demarrer(0, "../stubs/annuaire.ldif");
		// The URL is built from the port actually bound, read back with getListenPort.
		authentification = new ADAuthentification("ldap://localhost:" + serveur.getListenPort(), ServeurADSimule.BASE_DN, "Simple");
	}

	@AfterClass
	public static void arreterServeur() {
		serveur.shutDown(true);
	}

	/**
	 * Asserts that the call throws ADAuthentificationException and returns it, so each test can
	 * check its message or cause.
	 */
	private static ADAuthentificationException erreur(String login, String password) {
		return assertThrows(ADAuthentificationException.class, () -> authentification.getUtilisateur(login, password));
	}

	@Test
	public void utilisateurTrouveAvecTousSesChamps() throws Exception {
		Utilisateur utilisateur = authentification.getUtilisateur("jean.dupond", "secret");
		assertEquals("Dupond", utilisateur.getNom());
		assertEquals("Jean", utilisateur.getPrenom());
		assertEquals("jean.dupond@corp-domain.example", utilisateur.getEmail());
		assertEquals("Chef de projet", utilisateur.getTitre());
		assertEquals("DSI", utilisateur.getDepartement());
		assertEquals("Elteren", utilisateur.getEntite());
		assertEquals("jean.dupond", utilisateur.getUsername());
		assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n' }, utilisateur.getAvatar());
	}

	@Test
	public void utilisateurSansAttributsFacultatifs() throws Exception {
		Utilisateur utilisateur = authentification.getUtilisateur("marie.martin", "motdepasse");
		assertEquals("Martin", utilisateur.getNom());
		assertEquals("Elteren", utilisateur.getEntite());
		assertNull(utilisateur.getTitre());
		assertNull(utilisateur.getDepartement());
		assertNull(utilisateur.getAvatar());
	}

	@Test
	public void aucunCompteNeCorrespond() throws Exception {
		// An unknown login is not an error: the service returns null instead of throwing.
		assertNull(authentification.getUtilisateur("luc.bernard", "bernard"));
	}

	@Test
	public void plusieursComptesAuMemeNom() {
		assertEquals(MESSAGE_ERREUR_PLUSIEURS_UTILISATEURS, erreur("paul.durand", "durand").getMessage());
	}

	@Test
	public void mauvaisMotDePasse() {
		ADAuthentificationException e = erreur("jean.dupond", "faux");
		assertEquals(MESSAGE_ERREUR_AUTHENTIFICATION, e.getMessage());
		// The underlying JNDI failure is kept as the cause.
		assertTrue(e.getCause() instanceof javax.naming.AuthenticationException);
	}

	@Test
	public void loginOuPasswordVides() {
		// A login made only of spaces counts as missing, and so does an empty password.
		assertEquals(MESSAGE_ERREUR_LOGIN_MANQUANT, erreur(" ", "secret").getMessage());
		assertEquals(MESSAGE_ERREUR_PASSWORD_MANQUANT, erreur("jean.dupond", "").getMessage());
		// When both are missing, one combined message is expected rather than the login message
		// alone.
		assertEquals(MESSAGE_ERREUR_LOGIN_PASSWORD_MANQUANTS, erreur(null, " ").getMessage());
	}
}
