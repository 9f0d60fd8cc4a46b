package cylanor.chase.employee;

import static org.junit.Assert.assertEquals;

import cylanor.chase.employee.activities.EmpDashboardActivity;
import cylanor.chase.employee.admin.AdminDashboardActivity;
import cylanor.chase.employee.admin.SubscriptionActivity;
import org.junit.Test;

/** Jobs 3 and 5: logins, and the subscription check in front of them. */
public class AuthTest extends JobTest {
    @Test
    public void paidAdminLogsInToTheDashboard() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        assertEquals(AdminDashboardActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());
    }

    @Test
    public void unpaidAdminIsSentToTheSubscription() {
        Seed.Account admin = Seed.admin("Ravi", "ravi@example.com", false);
        assertEquals(SubscriptionActivity.class.getName(), Sessions.loginAdmin(admin, false).getComponent().getClassName());
    }

    @Test
    public void employeeLogsInToTheHome() {
        Seed.Account admin = Seed.admin("Asha", "asha@example.com", true);
        Seed.Account employee = Seed.employee(admin, "Mohan", "mohan@example.com", "9000000002", "secret1");
        assertEquals(EmpDashboardActivity.class.getName(), Sessions.loginEmployee(employee).getComponent().getClassName());
    }
}
