/*
 * Checks AgencesQhse.toString, including that it prints null for fields the no-argument
 * constructor leaves unset.
 */
package fr.elteren.dsi.domaine.qhse;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AgencesQhseTest {

	@Test
	public void toStringAfficheLesValeursEtLesChampsNuls() {
		assertEquals("AgenceQhse [id=7, site=Lyon]", new AgencesQhse(7, "Lyon").toString());
		assertEquals("AgenceQhse [id=null, site=null]", new AgencesQhse().toString());
	}
}
