/*
 * Checks DBconn against a live database. connect sets the MySQL driver, a DSN of the form
 * //host:port/name, the user and the given password, taking each from the environment with a local
 * default, and then opens the connection. One test turns off auto-commit, then registers a
 * prepared statement under a key and runs it by that key. The other test expects the open to fail
 * for a wrong password.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.Test;

/**
 * Job 15: DBconn against the MariaDB that .ci/run starts; DB_HOST, DB_PORT, DB_NAME, DB_USER and
 * DB_PASS point at another one.
 */
public class DBconnTest {
    /**
     * Each lookup reads the variable afresh, and only an unset variable falls back to the default,
     * so a set but empty value is used as it is.
     */
    private static String env(String name, String otherwise) {
	return System.getenv(name) == null ? otherwise : System.getenv(name);
    }

    private DBconn connect(String password) throws SQLException {
	DBconn db = new DBconn();
	db.setDriverType(DBconn.MYSQL_DRIVER);
	db.setDSN("//" + env("DB_HOST", "127.0.0.1") + ":" + env("DB_PORT", "3417") + "/" + env("DB_NAME", "addman_test"));
	db.setUser(env("DB_USER", "addman"));
	db.setPass(password);
	db.openConn();
	return db;
    }

    @Test public void opensAndKeepsPreparedStatementsByKey() throws SQLException {
	DBconn db = connect(env("DB_PASS", "addman_pw"));
	db.setAutoCommit(false);
	assertFalse(db.getConn().getAutoCommit());
	db.registerStatement("twice", db.getConn().prepareStatement("SELECT ? * 2"));
	PreparedStatement twice = db.getStatement("twice");
	twice.setInt(1, 21);
	ResultSet result = twice.executeQuery();
	result.next();
	assertEquals(42, result.getInt(1));
	assertNull(db.getStatement("unknown"));
	db.getConn().close();
    }

    @Test(expected = SQLException.class) public void wrongPasswordIsRefused() throws SQLException {
	connect("wrong");
    }
}
