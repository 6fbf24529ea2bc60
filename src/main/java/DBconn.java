/*
 * Holds JDBC login settings, one Connection and a table of named PreparedStatements. The argument
 * constructors open the connection at once through DriverManager, using the driver prefix followed
 * by the DSN. The setters change only the fields, so new values take effect only when openConn
 * runs again.
 */
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Hashtable;

public class DBconn implements java.io.Serializable
{
    public static final String THIN_DRIVER = "jdbc:oracle:thin:@";
    public static final String OCI_DRIVER = "jdbc:oracle:oci8:@";
    public static final String MYSQL_DRIVER = "jdbc:mysql:";
    private String DriverType;
    private String DSN;
    private String User;
    private String Passwd;
    private Connection Conn = null;
    private Hashtable Queries = new Hashtable();

    public DBconn (String myuser, String mypasswd, String myhost, String myport, String mysource, String myDriver,boolean autocommit) throws SQLException {
	this.User    = myuser;
	this.Passwd  = mypasswd;
	// For example, THIN_DRIVER with host "db", port "1521" and source "X" gives the URL
	// "jdbc:oracle:thin:@db:1521:X".
	this.DSN     = myhost + ":" + myport + ":" + mysource;
	this.DriverType = myDriver;
	this.openConn();
	this.setAutoCommit(autocommit);
    }

    /**
     * Leaves Conn null, so openConn must run before setAutoCommit or getConn return anything
     * usable.
     */
    public DBconn(){}

    /**
     * Takes the DSN whole, uses the OCI prefix and turns autocommit off.
     */
    public DBconn (String myuser, String mypasswd, String mysource) throws SQLException {
	this.User    = myuser;
	this.Passwd  = mypasswd;
	this.DSN     = mysource;
	this.DriverType = OCI_DRIVER;
	this.openConn();
	this.setAutoCommit(false);
    }

    public void openConn () throws SQLException {
	this.Conn    = DriverManager.getConnection(this.DriverType+DSN,this.User,this.Passwd);
    }

    public void setAutoCommit (boolean auto) throws SQLException {
	Conn.setAutoCommit(auto);
    }

    public Connection getConn (){
	return this.Conn;
    }

    public void setDriverType (String newdriver){
	this.DriverType = newdriver;
    }

    public void setDSN (String newdsn){
	this.DSN = newdsn;
    }

    public void setUser (String newuser){
	this.User = newuser;
    }

    public void setPass (String newpass){
	this.Passwd = newpass;
    }

    /**
     * Hashtable rejects a null key or statement with a NullPointerException. Registering under an
     * existing key replaces the earlier statement.
     */
    public void registerStatement (String key, PreparedStatement stmnt){
	this.Queries.put(key,stmnt);
    }

    /**
     * Returns null for a key that was never registered.
     */
    public PreparedStatement getStatement (String key){
	return (PreparedStatement)this.Queries.get(key);
    }

} // DBconn
