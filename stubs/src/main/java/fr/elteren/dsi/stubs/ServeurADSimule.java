/*
 * Bouchon : tient lieu du serveur Active Directory, absent ici, pour les tests et l'exemple.
 * C'est le serveur LDAP en memoire d'UnboundID, sans controle de schema, charge d'un fichier LDIF.
 */
package fr.elteren.dsi.stubs;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.Filter;
import com.unboundid.ldap.sdk.LDAPException;
import com.unboundid.ldap.sdk.SearchResultEntry;
import com.unboundid.ldap.sdk.SearchScope;
import com.unboundid.ldap.sdk.SimpleBindRequest;

import java.net.InetAddress;

/**
 * Active Directory simule. AD accepte un bind simple sous le nom principal (login@domaine) ; le
 * serveur en memoire ne connait que les DN : le bind est donc reporte sur le DN de l'entree dont
 * le userPrincipalName vaut ce nom.
 */
public final class ServeurADSimule extends InMemoryOperationInterceptor {

	public static final String BASE_DN = "DC=corp-domain,DC=example";

	private InMemoryDirectoryServer serveur;

	private ServeurADSimule() { }

	/**
	 * Demarre le serveur sur localhost. Le port 0 en prend un libre, que donne getListenPort().
	 */
	public static InMemoryDirectoryServer demarrer(int port, String fichierLdif) throws LDAPException {
		ServeurADSimule intercepteur = new ServeurADSimule();
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig(BASE_DN);
		config.setSchema(null);
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), port, null));
		config.addInMemoryOperationInterceptor(intercepteur);
		intercepteur.serveur = new InMemoryDirectoryServer(config);
		intercepteur.serveur.importFromLDIF(true, fichierLdif);
		intercepteur.serveur.startListening();
		return intercepteur.serveur;
	}

	@Override
	public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest requete) throws LDAPException {
		SimpleBindRequest bind = requete.getRequest();
		if (!bind.getBindDN().contains("@")) {
			return;
		}
		SearchResultEntry entree = serveur.searchForEntry(BASE_DN, SearchScope.SUB,
				Filter.createEqualityFilter("userPrincipalName", bind.getBindDN()));
		// Un nom inconnu vise un DN sans entree, que le serveur refuse comme un mauvais mot de passe.
		String dn = (entree == null) ? "CN=inconnu," + BASE_DN : entree.getDN();
		requete.setRequest(new SimpleBindRequest(dn, bind.getPassword().getValue(), bind.getControls()));
	}

	/**
	 * Arguments : port, fichier LDIF. Le serveur tourne jusqu'a l'arret du programme.
	 */
	public static void main(String[] args) throws LDAPException, InterruptedException {
		InMemoryDirectoryServer serveur = demarrer(Integer.parseInt(args[0]), args[1]);
		System.out.println("Active Directory simule : ldap://localhost:" + serveur.getListenPort() + " (" + BASE_DN + ")");
		Thread.currentThread().join();
	}
}
