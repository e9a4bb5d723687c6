package fr.elteren.dsi.securite.authentification.activedirectory;

import fr.elteren.dsi.domaine.Utilisateur;
import fr.elteren.dsi.securite.authentification.activedirectory.exception.ADAuthentificationException;
import fr.elteren.dsi.securite.authentification.activedirectory.parametres.ADAuthentificationParametres;
import fr.elteren.dsi.securite.authentification.services.Authentification;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Service d'authentification s'appuyant sur AD (Active Directory).
 * Dependances : javax.naming.NamingException, fr.elteren.dsi.domaine.Utilisateur, org.slf4j
 */
public class ADAuthentification implements Authentification {
	
	private static final Logger logger = LoggerFactory.getLogger(ADAuthentification.class);
	
	/**
	 * JNDI provider class for LDAP, shipped with the JDK; it is set as the initial context factory
	 * for every connection.
	 */
	private static String contextFactory = "com.sun.jndi.ldap.LdapCtxFactory";
	
	private static String attributNom = "sn";
	private static String attributPrenom = "givenName";
	private static String attributEmail = "mail";
	private static String attributTitre = "title";
	private static String attributDepartement = "department";
	private static String attributEntite = "company";
	private static String attributPhoto = "thumbnailPhoto";
	
	/**
	 * Le champ de la reponse de la requete est a l'interieur du meme chaine que son nom, qui sert de label dans la reponse.
	 * Ex. : nom: Dupond
	 */
	private static String suffixeAttribut = ": ";
	
	private String urlServeur;
	private String baseND;
	private String authenticationType;
	
	/**
	 * Defaults to a fixed server, search base and simple bind.
	 */
	public ADAuthentification() {
		super();
		this.urlServeur = "ldap://corp-domain.example";
		this.baseND = "DC=corp-domain,DC=example";
		this.authenticationType = "Simple";				
	}
	
	public ADAuthentification(String urlServeur, String baseND, String authenticationType) {
		super();
		this.urlServeur = urlServeur;
		this.baseND = baseND;
		this.authenticationType = authenticationType;				
	}

	/**
	 * Cette methode verifie si une chaine est nulle, vide ou remplie d'espaces.
	 * @param valeur La valeur a verifier.
	 * @return Vrai si la valeur est nulle, vide ou remplie d'espaces.
	 */
	final boolean isEmpty(String valeur) {
		// A string of spaces only counts as empty, so it is rejected like null.
		return (valeur == null || "".equals(valeur.trim()));
	}
	
	/**
	 * Cette methode controle si le login et le password ne sont pas nuls, vides ou remplis d'espace.
	 * @param login Le login a verifier.
	 * @param password Le mot de passe a verifier.
	 * @throws ADAuthentificationException Cette exception est lancee si le login ou le password sont nuls, vides ou remplis d'espace.
	 */
	final void checkParametres(String login, String password) throws ADAuthentificationException {
		// The combined case is tested first; otherwise a missing login would hide a missing
		// password.
		if (isEmpty(login) && isEmpty(password)) {
			logger.error("Connexion to AD failed - ADAuthentificationException {}", ADAuthentificationParametres.MESSAGE_ERREUR_LOGIN_PASSWORD_MANQUANTS);
			throw new ADAuthentificationException(ADAuthentificationParametres.MESSAGE_ERREUR_LOGIN_PASSWORD_MANQUANTS);
		} else if (isEmpty(login)) {
			logger.error("Connexion to AD failed - ADAuthentificationException {}", ADAuthentificationParametres.MESSAGE_ERREUR_LOGIN_MANQUANT);
			throw new ADAuthentificationException(ADAuthentificationParametres.MESSAGE_ERREUR_LOGIN_MANQUANT);
		} else if (isEmpty(password)) {
			logger.error("Connexion to AD failed - ADAuthentificationException {}", ADAuthentificationParametres.MESSAGE_ERREUR_PASSWORD_MANQUANT);
			throw new ADAuthentificationException(ADAuthentificationParametres.MESSAGE_ERREUR_PASSWORD_MANQUANT);
		}
	}

	@Override
	public final Utilisateur getUtilisateur(String login, String password) throws ADAuthentificationException {
		Utilisateur user = null;
		DirContext contexte = null;
		NamingEnumeration<SearchResult> results = null;

		// Runs before any connection, so blank credentials never reach the server.
		checkParametres(login, password);

		try {
			Hashtable<String, String> environnement;
			
			environnement = new Hashtable<String, String>();
			environnement.put(Context.INITIAL_CONTEXT_FACTORY, contextFactory);
			environnement.put(Context.PROVIDER_URL, urlServeur);
			environnement.put(Context.SECURITY_AUTHENTICATION, authenticationType);
			// Binds with the login plus the domain suffix. A wrong password makes the next line
			// throw NamingException, which is reported as an authentication error.
			environnement.put(Context.SECURITY_PRINCIPAL, login + "@corp-domain.example");
			environnement.put(Context.SECURITY_CREDENTIALS, password);

			contexte = new InitialDirContext(environnement);

			/*
			 * Recherche par nom de compte
			 */

			String searchFilter  = "(&(objectClass=user)(sAMAccountName={0}))";

			SearchControls ctls = new SearchControls();
			// Searches the whole tree below baseND, not just its direct children.
			ctls.setSearchScope(SearchControls.SUBTREE_SCOPE);

			// le login est passe en argument du filtre pour etre echappe
			results = contexte.search(baseND, searchFilter, new Object[] {login}, ctls);

			SearchResult searchResult = null;

			// With no matching entry, no user is built and the method returns null.
			if (results.hasMoreElements()) {
				searchResult = results.nextElement();

				//	make sure there is not another item available, there should be only 1 match
				if (results.hasMoreElements()) {
					// An ambiguous account name fails outright instead of taking the first match.
					logger.error("AD Connexion : several matches found - ADAuthentificationException {}", ADAuthentificationParametres.MESSAGE_ERREUR_PLUSIEURS_UTILISATEURS);
					throw new ADAuthentificationException(ADAuthentificationParametres.MESSAGE_ERREUR_PLUSIEURS_UTILISATEURS);
				}

				user = new Utilisateur();
				
				// An attribute missing from the entry leaves its field null. The value is the attribute
				// text with its label removed, e.g. "sn: Dupond" becomes "Dupond".
				user.setNom(searchResult.getAttributes().get(attributNom) == null ? null : searchResult.getAttributes().get(attributNom).toString().replace(attributNom + suffixeAttribut, ""));
				user.setPrenom(searchResult.getAttributes().get(attributPrenom) == null ? null : searchResult.getAttributes().get(attributPrenom).toString().replace(attributPrenom + suffixeAttribut, "")); 
				user.setEmail(searchResult.getAttributes().get(attributEmail) == null ? null : searchResult.getAttributes().get(attributEmail).toString().replace(attributEmail + suffixeAttribut, ""));
				user.setTitre(searchResult.getAttributes().get(attributTitre) == null ? null : searchResult.getAttributes().get(attributTitre).toString().replace(attributTitre + suffixeAttribut, ""));
				user.setDepartement(searchResult.getAttributes().get(attributDepartement) == null ? null : searchResult.getAttributes().get(attributDepartement).toString().replace(attributDepartement + suffixeAttribut, ""));
				user.setEntite(searchResult.getAttributes().get(attributEntite) == null ? null : searchResult.getAttributes().get(attributEntite).toString().replace(attributEntite + suffixeAttribut, ""));
				
				/*
				 * On utilise 'get' pour obtenir les octets de l'attribut 'thumbnailPhoto' ;
				 * utiliser 'toString' donnerait un affichage illisible.
				 */
				if (searchResult.getAttributes().get(attributPhoto) != null){
					user.setAvatar((byte[])searchResult.getAttributes().get(attributPhoto).get());        
				}
				user.setUsername(login);
			}

		} catch (NamingException e) {
			// Every directory error, including a rejected bind, becomes this exception with the
			// original as cause.
			logger.error("Research error - {} ADAuthentificationException {}", ADAuthentificationParametres.MESSAGE_ERREUR_AUTHENTIFICATION, e);
			throw new ADAuthentificationException(ADAuthentificationParametres.MESSAGE_ERREUR_AUTHENTIFICATION, e);
		} finally {
			// Closing happens on success and on failure. A failure to close is only logged, so it
			// never replaces the result or the exception already thrown.
			if (results != null) {
				try {
					results.close();
				} catch (NamingException e) {
					logger.error("closing search results failed - NamingException {}", e);
				}
			}
			if (contexte != null) {
				try {
					contexte.close();
				} catch (NamingException e) {
					logger.error("closing context failed - NamingException {}", e);
				}
			}
		} 
    	// Null means no account matched; a found user always has its username set to the login.
    	return user;
	}
}
