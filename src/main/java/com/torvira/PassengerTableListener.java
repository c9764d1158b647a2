/*
 * Creates the Passenger table in a SQLite file when the web application starts, so the passenger
 * servlets and the test find it in place. The driver is loaded once when the class loads, and each
 * call opens and closes its own connection.
 */
package com.torvira;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class PassengerTableListener implements ServletContextListener {
    static final String DB_URL = "jdbc:sqlite:D:\\Users\\appuser\\MySQLiteDB";

    static {
        try {
            // If the driver class is missing, only a stack trace is printed, and the failure
            // surfaces later as an SQLException from getConnection.
            Class.forName("org.sqlite.JDBC");  // Load SQLite JDBC driver
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The event is never read, so calling this with null, as the test does, works.
     */
    @Override
    public void contextInitialized(ServletContextEvent event) {
        // Create the Passenger table the servlets use, if it is not there yet
        String sql = "CREATE TABLE IF NOT EXISTS Passenger (PNRNumber TEXT PRIMARY KEY, PassengerName TEXT, Age INTEGER, "
                + "Origin TEXT, Destination TEXT, Gender TEXT, TicketPrice REAL, TrainNumber TEXT)";

        try (Connection conn = DriverManager.getConnection(DB_URL);
             Statement stmt = conn.createStatement()) {
            stmt.executeUpdate(sql);
        } catch (SQLException e) {
            // Rethrowing unchecked makes a failed table creation stop startup rather than pass
            // unnoticed.
            throw new IllegalStateException("Could not create the Passenger table", e);
        }
    }
}
